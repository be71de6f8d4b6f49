// Stand-in for the HTTP-DNS SDK's resolver: resolves with the system resolver and caches the addresses for GslbConfig.ttlMillis.
package gslb.dns.core.resolve;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import gslb.dns.core.DnsRecord;
import gslb.dns.core.net.NetStatusInfo;
import gslb.dns.core.util.GslbConfig;

/**
 * Resolves hosts with the system resolver via InetAddress.getAllByName and caches each success per
 * host until GslbConfig.ttlMillis passes. A failed lookup caches nothing. Async resolves and both
 * preResolve forms queue lookups on one daemon thread, and the tag argument is ignored. Callers
 * get copies, so editing a returned address array leaves the cache untouched.
 */
public class HttpDnsResolver {
    private static final HttpDnsResolver INSTANCE = new HttpDnsResolver();

    private final Map<String, DnsRecord> cache = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "gslb-resolve");
        t.setDaemon(true);
        return t;
    });

    public static HttpDnsResolver getInstance() {
        return INSTANCE;
    }

    /**
     * A fresh cached record, else (async) an expired one when allowed while a refresh runs in the background, else
     * (sync) a new resolution, falling back to an expired one when allowed. degrade skips the cache. An unresolved
     * host gives an empty record, or null when returnEmptyWhenInvalid is false.
     */
    public DnsRecord resolve(String host, boolean degrade, boolean async, boolean useExpired, boolean fallbackToExpired,
                             boolean returnEmptyWhenInvalid) {
        boolean allowExpired = useExpired || fallbackToExpired;
        DnsRecord cached = degrade ? null : cache.get(host);
        if (cached != null && !cached.isExpired()) {
            return copy(cached, DnsRecord.SOURCE_CACHE);
        }
        if (async) {
            executor.execute(() -> lookup(host));
            if (cached != null && allowExpired) {
                return copy(cached, DnsRecord.SOURCE_CACHE);
            }
            return empty(host, DnsRecord.ERROR_UNRESOLVED, returnEmptyWhenInvalid);
        }
        DnsRecord fresh = lookup(host);
        if (fresh != null) {
            return fresh;
        }
        if (cached != null && allowExpired) {
            return copy(cached, DnsRecord.SOURCE_CACHE);
        }
        return empty(host, DnsRecord.ERROR_UNRESOLVED, returnEmptyWhenInvalid);
    }

    public void preResolve(List<String> hosts, boolean async) {
        for (String host : hosts) {
            if (async) {
                executor.execute(() -> lookup(host));
            } else {
                lookup(host);
            }
        }
    }

    public void preResolve(NetStatusInfo info, String[] hosts, String tag) {
        if (info != null && !info.connected) {
            return;
        }
        for (String host : hosts) {
            executor.execute(() -> lookup(host));
        }
    }

    private DnsRecord lookup(String host) {
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            String[] ips = new String[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                ips[i] = addresses[i].getHostAddress();
            }
            DnsRecord record = new DnsRecord(host, ips, DnsRecord.SOURCE_RESOLVER,
                    System.currentTimeMillis() + GslbConfig.ttlMillis);
            cache.put(host, record);
            return copy(record, DnsRecord.SOURCE_RESOLVER);
        } catch (UnknownHostException | SecurityException e) {
            return null;
        }
    }

    private static DnsRecord copy(DnsRecord r, int source) {
        return new DnsRecord(r.host, r.ipList.clone(), source, r.expireAt);
    }

    private static DnsRecord empty(String host, int error, boolean returnEmpty) {
        if (!returnEmpty) {
            return null;
        }
        DnsRecord r = new DnsRecord();
        r.host = host;
        r.errorCode = error;
        return r;
    }
}
