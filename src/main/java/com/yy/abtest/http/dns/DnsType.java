/*
 * Chooses whether GslbDns runs a blocking GSLB resolve before its cached lookup.
 */
package com.yy.abtest.http.dns;

public enum DnsType {
    ASYNC,
    SYNC
}
