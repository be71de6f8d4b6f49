// Stand-in for the HTTP-DNS SDK's network state, taken when resolutions are batched.
package gslb.dns.core.net;

public class NetStatusInfo {
    public final boolean connected;
    public final long takenAt;

    public NetStatusInfo(boolean connected) {
        this.connected = connected;
        this.takenAt = System.currentTimeMillis();
    }
}
