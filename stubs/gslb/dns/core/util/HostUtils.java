// Stand-in for the HTTP-DNS SDK's host name check.
package gslb.dns.core.util;

import java.util.regex.Pattern;

public final class HostUtils {
    private static final Pattern LABEL = Pattern.compile("^[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?$");

    private HostUtils() {
    }

    /** A host name of dot-separated labels (letters, digits, inner hyphens), at most 253 characters. */
    public static boolean isValid(String host) {
        if (host == null || host.isEmpty() || host.length() > 253) {
            return false;
        }
        for (String label : host.split("\\.", -1)) {
            if (!LABEL.matcher(label).matches()) {
                return false;
            }
        }
        return true;
    }
}
