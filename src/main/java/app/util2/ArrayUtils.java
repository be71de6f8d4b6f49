/*
 * Treats a null array and a zero-length array alike as empty.
 */
package app.util2;

public class ArrayUtils {

    public static boolean isEmpty(Object[] items) {
        return items == null || items.length == 0;
    }
}
