/*
 * Maps CSS-style color names to opaque ARGB ints, looked up through the public COLORS map. Keys
 * are lower case and HashMap lookups are case-sensitive, so a name such as "Red" finds nothing
 * unless it is lowered first.
 */
package app.util2;

import android.graphics.Color;

import java.util.HashMap;

public class ColorNames {

    public static final HashMap<String, Integer> COLORS = new HashMap<>();
    static {
        COLORS.put("black", Color.BLACK);
        // The gray and grey spellings map to the same Color constants.
        COLORS.put("darkgray", Color.DKGRAY);
        COLORS.put("gray", Color.GRAY);
        COLORS.put("lightgray", Color.LTGRAY);
        COLORS.put("white", Color.WHITE);
        COLORS.put("red", Color.RED);
        COLORS.put("green", Color.GREEN);
        COLORS.put("blue", Color.BLUE);
        COLORS.put("yellow", Color.YELLOW);
        COLORS.put("cyan", Color.CYAN);
        COLORS.put("magenta", Color.MAGENTA);
        COLORS.put("aqua", 0xFF00FFFF);
        COLORS.put("fuchsia", 0xFFFF00FF);
        COLORS.put("darkgrey", Color.DKGRAY);
        COLORS.put("grey", Color.GRAY);
        COLORS.put("lightgrey", Color.LTGRAY);
        COLORS.put("lime", 0xFF00FF00);
        COLORS.put("maroon", 0xFF800000);
        COLORS.put("navy", 0xFF000080);
        COLORS.put("olive", 0xFF808000);
        COLORS.put("purple", 0xFF800080);
        COLORS.put("silver", 0xFFC0C0C0);
        COLORS.put("teal", 0xFF008080);
    }

}
