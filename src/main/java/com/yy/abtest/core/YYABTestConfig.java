/*
 * Fluent setter facade over YYABTestClient. Each setter forwards one value and returns this for
 * chaining; most values go to the client, but the logger goes to YYSDKLog and the DNS type to the
 * GslbDns singleton. apply is the one method here that starts work, by asking the client to fetch
 * experiment configs.
 */
package com.yy.abtest.core;

import com.yy.abtest.IYYABTestConfig;
import com.yy.abtest.IYYABTestLog;
import com.yy.abtest.http.IHttpClient;
import com.yy.abtest.http.dns.DnsType;
import com.yy.abtest.http.dns.GslbDns;
import com.yy.abtest.utils.YYSDKLog;

public class YYABTestConfig implements IYYABTestConfig {
    /**
     * Every call except setLoger and setDnsType goes through this client, so a null client makes
     * those calls throw.
     */
    public YYABTestClient mClient = null;

    public YYABTestConfig(YYABTestClient cl) {
        mClient = cl;
    }

    @Override
    public void apply() {
        mClient.getExperimentConfig();
    }

    @Override
    public IYYABTestConfig setAppVersion(String appVersion) {
        mClient.setAppVersion(appVersion);
        return this;
    }

    @Override
    public IYYABTestConfig setUid(long uid) {
        mClient.setUid(uid);
        return this;
    }

    @Override
    public IYYABTestConfig setChannel(String channel) {
        mClient.setChannel(channel);
        return this;
    }

    @Override
    public IYYABTestConfig setUseHttp(boolean on) {
        mClient.setUseHttp(on);
        return this;
    }

    @Override
    public IYYABTestConfig setAndroidId(String id) {
        mClient.setAndroidId(id);
        return this;
    }

    @Override
    public IYYABTestConfig setOaid(String id) {
        mClient.setOaid(id);
        return this;
    }

    @Override
    public IYYABTestConfig setLoger(IYYABTestLog log) {
        YYSDKLog.setLogger(log);
        return this;
    }

    @Override
    public IYYABTestConfig setUseDebugEnv(boolean on) {
        mClient.setUseDebugEnv(on);
        return this;
    }

    @Override
    public IYYABTestConfig setUseInternationalEnv(boolean on) {
        mClient.setUseInternationalEnv(on);
        return this;
    }

    @Override
    public IYYABTestConfig setDnsType(DnsType type) {
        GslbDns.inst().setDnsType(type);
        return this;
    }

    @Override
    public IYYABTestConfig setHttpClient(IHttpClient clien) {
        mClient.setHttpClient(clien);
        return this;
    }

    @Override
    public IYYABTestConfig setUrl(String url) {
        mClient.setUrl(url);
        return this;
    }

    @Override
    public IYYABTestConfig setABTestType(int type) {
        mClient.setABTestType(type);
        return this;
    }

    @Override
    public IYYABTestConfig setImei(String imei) {
        mClient.setImei(imei);
        return this;
    }

    @Override
    public IYYABTestConfig setAreaCode(String areaCode) {
        mClient.setAreaCode(areaCode);
        return this;
    }

    @Override
    public IYYABTestConfig setMac(String mac) {
        mClient.setMac(mac);
        return this;
    }

    @Override
    public IYYABTestConfig setEncypt(String encypt) {
        mClient.setEncypt(encypt);
        return this;
    }

    @Override
    public IYYABTestConfig setExtParam(String param) {
        mClient.setExtParam(param);
        return this;
    }

}
