/*
 * Maps each SearchMode ordinal to a small int label: video list 1, no-load 2, history 3. Every
 * other mode keeps the default 0, so a switch over SEARCH_MODE[mode.ordinal()] can branch on these
 * labels.
 */
package app.search.map;

import com.yy.evnelor.video.search.model.SearchMode;

public final class SearchModeSwitchMap {
    /**
     * Sized from values().length, so every ordinal of the enum is a valid index.
     */
    public static final int[] SEARCH_MODE = new int[SearchMode.values().length];

    static {
        SEARCH_MODE[SearchMode.SHOW_VIDEO_LIST.ordinal()] = 1;
        SEARCH_MODE[SearchMode.SHOW_VIDEO_NOLOAD.ordinal()] = 2;
        SEARCH_MODE[SearchMode.SHOW_HISTORY_LIST.ordinal()] = 3;
    }
}
