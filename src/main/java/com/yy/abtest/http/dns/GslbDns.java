/*
 * Turns a host name into a list of IP strings through the GSLB HttpDnsService. It returns null
 * when the service was never initialised, the lookup failed, or the record had no addresses, so
 * callers can fall back to another resolver. One lazily created instance is shared by the process.
 * initHttpDns must run with a Context before getIps can return anything. setDnsType decides
 * whether a blocking resolve runs before the lookup.
 */
package com.yy.abtest.http.dns;

import android.content.Context;
import android.util.Log;

import com.yy.abtest.utils.YYSDKLog;
import com.yy.gslbsdk.HttpDnsService;

import gslb.dns.core.DnsRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GslbDns {
    public static final String TAG = "GslbDns";
    public static final String AccountID = "YOUR_GSLB_ACCOUNT_ID";
    /**
     * volatile makes the double-checked locking in inst safe: a thread that sees a non-null value
     * also sees a fully constructed object.
     */
    public static volatile GslbDns mInstance;

    public HttpDnsService mHttpDnsService = null;

    /**
     * With ASYNC, getIps calls only resolveHost, which HttpDnsService passes to the resolver's
     * async path.
     */
    public DnsType mDnsType = DnsType.ASYNC;

    public static GslbDns inst() {
        if (mInstance == null) {
            synchronized (GslbDns.class) {
                if (mInstance == null) {
                    mInstance = new GslbDns();
                }
            }
        }

        return mInstance;
    }

    public List<String> getIps(String hostname) {

        if (mHttpDnsService != null) {
            try {
                switch (mDnsType) {
                    case SYNC:
                        // The synchronous result is discarded. The record getIps uses is always
                        // the one returned by resolveHost below.
                        mHttpDnsService.resolveHostSync(hostname);
                        break;
                    case ASYNC:
                        break;
                }

                // true is useExpiredIpAnyway, so an expired cached address is accepted rather than
                // rejected.
                DnsRecord res = mHttpDnsService.resolveHost(hostname, true);
                if (res != null && res.ipList != null && res.ipList.length > 0) {
                    List<String> ips = new ArrayList<>();
                    Collections.addAll(ips, res.ipList);

                    YYSDKLog.info("hostname:" + hostname + " mDataSource:" + res.dataSource + " mErrorCode:" + res.errorCode + " res.IPList:" + Arrays.asList(res.ipList));
                    return ips;
                } else {
                    YYSDKLog.info("getIpsByHost error." +  "hostname:" + hostname + " mErrorCode:" + (res != null ? res.errorCode : "null"));
                }
            } catch (Exception e) {
                YYSDKLog.error(e.getMessage());
            }
        }
        // 如果域名没有走 gslb ，或者异常了，需要 handle
        return null;
    }

    public void initHttpDns(Context context) {
        try {
            // The account id is a fixed constant, and a null executor and an empty secretKey are
            // passed. A failure is only logged, which leaves mHttpDnsService null, so getIps then
            // returns null for every host.
            mHttpDnsService = HttpDnsService.init(context, AccountID, null, "");
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
        }
    }

    public void setDnsType(DnsType dnsType) {
        this.mDnsType = dnsType;
    }
}
