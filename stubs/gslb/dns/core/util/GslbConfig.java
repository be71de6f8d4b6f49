// Stand-in for the HTTP-DNS SDK's settings, set once by HttpDnsService.init.
package gslb.dns.core.util;

import android.content.Context;

public final class GslbConfig {
    public static Context appContext;
    public static String accountId = "";
    public static String region = "";
    public static String country = "";
    public static boolean debugMode;
    public static boolean verboseMode;
    /** How long a resolved address stays fresh. */
    public static long ttlMillis = 5 * 60 * 1000L;

    private GslbConfig() {
    }
}
