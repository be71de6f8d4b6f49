// Stand-in for the HTTP-DNS SDK's resolution record: the addresses of one host and where they came from.
package gslb.dns.core;

public class DnsRecord {
    public static final int SOURCE_NONE = 0;
    public static final int SOURCE_CACHE = 1;
    public static final int SOURCE_RESOLVER = 2;

    public static final int OK = 0;
    public static final int ERROR_INVALID_HOST = 1;
    public static final int ERROR_UNRESOLVED = 2;

    public String host = "";
    public String[] ipList = new String[0];
    public int dataSource = SOURCE_NONE;
    public int errorCode = OK;
    /** When the addresses stop being fresh, in System.currentTimeMillis() time. */
    public long expireAt;

    public DnsRecord() {
    }

    public DnsRecord(String host, String[] ipList, int dataSource, long expireAt) {
        this.host = host;
        this.ipList = ipList;
        this.dataSource = dataSource;
        this.expireAt = expireAt;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expireAt;
    }
}
