package com.yy.abtest;

import com.yy.abtest.http.IHttpClient;
import com.yy.abtest.http.dns.DnsType;

/**
 * Each setter returns the config so calls can chain. apply() returns void and ends the chain. The
 * setUrl note asks for values to be set before apply(), so configure everything first and call
 * apply() last.
 */
public interface IYYABTestConfig {
	/**
	 * 设置http访问地址,如果需要自定义,可在apply()前调用
	 */
	IYYABTestConfig setUrl(String url);
	/**
	 * http访问方式 可选
	 */
	IYYABTestConfig setUseHttp(boolean useHttp);
	
	/**
	 * 设置app版本号
	 * @param appVersion 版本号 例如 5.23.0
	 */
	IYYABTestConfig setAppVersion(String appVersion);
	/**
	 * 设置uid
	 */
	IYYABTestConfig setUid(long uid);
	
	/**
	 * 渠道号 For安卓
	 */
	IYYABTestConfig setChannel(String channel);
	
	/**
	 * android id
	 */
	IYYABTestConfig setAndroidId(String androidId);
	
	/**
	 * imei 手机唯一标识
	 */
	IYYABTestConfig setImei(String imei);
	
	/**
	 * oaid
	 */
	IYYABTestConfig setOaid(String oaid);
	
	/**
	 * mac
	 */
	IYYABTestConfig setMac(String mac);
	
	/**
	 * dns请求ip方式
	 */
	IYYABTestConfig setDnsType(DnsType dnsType);
	
	/**
	 * 地区 如 CN 或者 US
	 */
	IYYABTestConfig setAreaCode(String areaCode);

	/**
	 * 灰度测试类型
	 */
	IYYABTestConfig setABTestType(int startTestCode);
	
	/**
	 * 设置网络请求接口
	 */
	IYYABTestConfig setHttpClient(IHttpClient httpClient);
	
	/**
	 * 设置加密key
	 */
	IYYABTestConfig setEncypt(String encrypt);
	/**
	 * 动态补充参数
	 */
	IYYABTestConfig setExtParam(String extParam);
	
	/**
	 * 设置日志输出类
	 */
	IYYABTestConfig setLoger(IYYABTestLog loger);
	
	/**
	 * 设置是否是海外服务器
	 */
	IYYABTestConfig setUseInternationalEnv(boolean useInternationalEnv);
	
	/**
	 * 设置是否使用debug地址信息
	 */
	IYYABTestConfig setUseDebugEnv(boolean useDebugEnv);
	
	/**
	 * 配置完成后调用生效
	 */
	void apply();
	
	
}
