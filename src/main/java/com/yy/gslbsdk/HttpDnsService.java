/*
 * Entry point to GSLB HTTP DNS. init fills global GslbConfig settings and starts the background
 * managers, but only for the first call. resolveHost and resolveHostSync each start the monitors
 * once, return an empty record for an invalid host name, and ask an optional DegradationFilter.
 * Both then delegate to HttpDnsResolver: resolveHost on its async path, resolveHostSync on its
 * sync path. The pre-resolve methods record hosts and warm the resolver, optionally in batches
 * after a delay.
 */
package com.yy.gslbsdk;

import android.content.Context;

import com.yy.gslbsdk.cache.DataCacheMgr;
import com.yy.gslbsdk.thread.AsynTaskMgr;
import com.yy.gslbsdk.thread.ThreadPoolMgr;

import gslb.dns.core.DnsRecord;
import gslb.dns.core.net.NetStatusInfo;
import gslb.dns.core.resolve.HttpDnsResolver;
import gslb.dns.core.util.GslbConfig;
import gslb.dns.core.util.HostUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HttpDnsService {

    public DegradationFilter degradationFilter = null;

    /**
     * Serves both as the started flag and as the lock in ensureMonitorsStarted.
     */
    public AtomicBoolean started = new AtomicBoolean(false);

    public static HttpDnsService instance;

    /**
     * Returns null until init has run.
     */
    public static synchronized HttpDnsService getInstance(){
        return instance;
    }

    public final void ensureMonitorsStarted() {

        long prevTimeNanos = System.nanoTime();

        // The check and the start happen under one lock, so concurrent first resolves start the
        // monitors only once.
        synchronized (started){
            if(started.get())
                return; // others have started it
            AsynTaskMgr.INSTANCE.startMonitors();
            // Set only after startMonitors returns. If that call throws, the flag stays false and
            // the next resolve tries again.
            started.set(true);
        }

        long nanoCost = System.nanoTime() - prevTimeNanos;
        nanoCost = nanoCost/1000;

    }

    public DnsRecord resolveHost(String hostname){
        return resolveHost(hostname, false);
    }

    public DnsRecord resolveHost(String hostname, boolean useExpiredIpAnyway){

        // true is isReturnEmptyDnsRecordWhenHostInvalid, passed unchanged to the resolver.
        return resolveHost(hostname, useExpiredIpAnyway, true);
    }

    public DnsRecord resolveHost(String hostname, boolean useExpiredIpAnyway, boolean isReturnEmptyDnsRecordWhenHostInvalid) {

        this.ensureMonitorsStarted();

        // An invalid host gets an empty DnsRecord without reaching the resolver, whatever the last
        // flag says. The monitors have still been started.
        if(!HostUtils.isValid(hostname)){
            return new DnsRecord();
        }

        // Stays false without a filter. The resolver call below passes true as its third argument,
        // for async, and false as its fifth.
        boolean degrade2Default = false;
        if(degradationFilter != null){
            degrade2Default = degradationFilter.shouldDegradeHttpDNS(hostname);
        }

        // Async API
        return HttpDnsResolver.getInstance().resolve(hostname, degrade2Default, true, useExpiredIpAnyway, false, isReturnEmptyDnsRecordWhenHostInvalid);
    }

    public DnsRecord resolveHostSync(String hostname){
        return resolveHostSync(hostname, false);
    }

    public DnsRecord resolveHostSync(String hostname, boolean useExpiredIpAnyway){
        return resolveHostSync(hostname, useExpiredIpAnyway, true);
    }

    public DnsRecord resolveHostSync(String hostname, boolean useExpiredIpAnyway, boolean isReturnEmptyDnsRecordWhenHostInvalid) {
        ensureMonitorsStarted();

        if(!HostUtils.isValid(hostname)){
            return new DnsRecord();
        }

        // Same flow as resolveHost, except that the third resolver argument is false, which
        // selects the sync path.
        boolean degrade2Default = false;

        if(degradationFilter != null){
            degrade2Default = degradationFilter.shouldDegradeHttpDNS(hostname);
        }

        // Sync API
        return HttpDnsResolver.getInstance().resolve(hostname, degrade2Default, false, useExpiredIpAnyway, false, isReturnEmptyDnsRecordWhenHostInvalid);
    }

    public void setDebugMode( boolean debugMode ){
        // GslbConfig fields are static, so these setters affect every resolve in the process.
        GslbConfig.debugMode = debugMode;
    }

    public void setVerboseMode( boolean verboseMode){
        GslbConfig.verboseMode = verboseMode;
    }

    public static synchronized HttpDnsService init(Context context, String id, ThreadPoolMgr.ITaskExecutor executor, String secretKey){
        // Defaults httpsDomain to "CN".
        return init(context, id, executor, secretKey, "CN");
    }

    public static synchronized HttpDnsService init(Context context, String id, ThreadPoolMgr.ITaskExecutor executor, String secretKey, String httpsDomain){
        // Only the first call configures anything. Later calls return the existing instance and
        // ignore their arguments, including a null context.
        if(instance == null){
            if(context == null)
                throw new IllegalArgumentException("Context is null");

            // Stores the application context, not the context passed in.
            GslbConfig.appContext = context.getApplicationContext();
            GslbConfig.accountId = id == null ? "" : id;
            // secretKey is stored as GslbConfig.region, and httpsDomain is upper-cased into
            // GslbConfig.country, so "cn" becomes "CN". Null arguments become empty strings.
            GslbConfig.region = secretKey == null ? "" : secretKey;
            GslbConfig.country = httpsDomain == null ? "" : httpsDomain.toUpperCase();
            instance = new HttpDnsService();
            ThreadPoolMgr.getInstance().setTaskExecutor(executor);
            AsynTaskMgr.INSTANCE.start();
            DataCacheMgr.INSTANCE.initSharedPreference();
        }

        return instance;
    }

    /**
     * Records the hosts in DataCacheMgr, then asks the resolver to pre-resolve them at once.
     */
    public void setPreResolveHosts(ArrayList<String> hosts) {

        DataCacheMgr.INSTANCE.setListPreResolveHost(hosts);

        HttpDnsResolver.getInstance().preResolve(hosts, true);
    }

    public void preResolveHostsDelayed(ArrayList<String> hosts, long delayMillis) {

        // Null or empty input does nothing, not even the immediate pre-resolve.
        if (null == hosts || hosts.isEmpty()) {
            return;
        }
        setPreResolveHosts(hosts);
        AsynTaskMgr.INSTANCE.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hosts are sent in slices of at most 15. For example, 32 hosts give slices
                // [0,15), [15,30) and [30,32), so preResolve is called three times. The network
                // status is read once, when the task runs, and all batches share it.
                int maxBatchCount = 15;
                NetStatusInfo netinfo = DataCacheMgr.INSTANCE.getCachedNetStatusInfo();
                for (int i = 0; i < hosts.size(); i += maxBatchCount) {
                    List<String> lists = hosts.subList(i, Math.min(i + maxBatchCount, hosts.size()));
                    String[] strings = lists.toArray(new String [lists.size()]);
                    HttpDnsResolver.getInstance().preResolve(netinfo, strings, "-1");
                }
            }
        }, delayMillis);

    }

    /**
     * Returning true for a host sets degrade2Default for that resolve. The value is passed to
     * HttpDnsResolver as its second argument.
     */
    public interface DegradationFilter{
        boolean shouldDegradeHttpDNS(String hostname);
    }

}
