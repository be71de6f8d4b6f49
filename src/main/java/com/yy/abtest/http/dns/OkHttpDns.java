/*
 * Implements OkHttp's Dns interface for HttpClient. It asks GslbDns for IP strings and converts
 * each one to an InetAddress. When GSLB returns null or an empty list, it delegates to the system
 * resolver. getInstance creates one shared instance lazily, without locking.
 */
package com.yy.abtest.http.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class OkHttpDns implements Dns {
    public static OkHttpDns instance;
    public static final String Tag = "OkHttpDns";

    public static OkHttpDns getInstance() {
        if (instance == null)
            instance = new OkHttpDns();
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        long dnsStartTime = System.currentTimeMillis();
        try {
            // resolve through GSLB first, fall back to the system resolver
            List<String> ips = GslbDns.inst().getIps(hostname);

            if (ips != null && ips.size() > 0) {
                List<InetAddress> addresses = new ArrayList<InetAddress>();
                for (int i = 0; i < ips.size(); i++) {
                    // For an IP literal, getByName only parses the text. An entry that cannot be
                    // parsed throws UnknownHostException, which ends the whole lookup.
                    addresses.add(InetAddress.getByName(ips.get(i)));
                }
                return addresses;
            } else {
                return Dns.SYSTEM.lookup(hostname);
            }
        } catch (IllegalArgumentException e) {
            // Rethrown as UnknownHostException, the exception type OkHttp's Dns.lookup declares.
            throw new UnknownHostException(e.getMessage());
        }
    }
}
