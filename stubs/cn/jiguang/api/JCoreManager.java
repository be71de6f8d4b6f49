// Stand-in for the JPush (JiGuang) core SDK (not served by any registry): its debug switch.
package cn.jiguang.api;

public class JCoreManager {
    private static volatile boolean debugMode = false;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
