/*
 * Null-or-empty checks; isBlank also treats whitespace-only strings as blank.
 */
package app.util2;

public class EmptyUtils {

    public static boolean isBlank(String str) {
        return (str == null || str.trim().length() <= 0);
    }

    public static boolean isNull(Object obj) {
        return (obj == null);
    }

}
