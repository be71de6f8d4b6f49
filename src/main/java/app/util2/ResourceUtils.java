/*
 * Thin wrappers that read colors, dimensions and strings from RuntimeContext.appContext resources.
 * getDimensionPx truncates the pixel value, so 10.7 becomes 10.
 */
package app.util2;

import android.content.res.Resources;

import app.evnelor.text.RuntimeContext;

public class ResourceUtils {

    public static int getColor2(int colorResId) {
        return getResources().getColor(colorResId);
    }

    public static int getDimensionPx(int resId) {
        return (int) getResources().getDimension(resId);
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static Resources getResources() {
        return RuntimeContext.appContext.getResources();
    }

}
