/*
 * Declares the deprecated client calls: setting the request URL and app version, fetching an
 * experiment's config with or without reporting it, or through a callback, and reporting an event;
 * other calls come from the extended ILayerTest.
 */
package com.yy.abtest;

public interface IYYABTestClient extends ILayerTest{

	/**
	 * 设置http访问地址,如果需要自定义,可在apply()前调用
	 */
	@Deprecated
	void setUrl(String url);

	@Deprecated
	String getUrl();

	/**
	 * 设置app版本号
	 */
	@Deprecated
	void setAppVersion(String appver);

	/**
	 * @Description: 调用一定会把获取到的结果上报
	 * @Title: getConfigAndReportHido
	 */
	@Deprecated
	String getConfigAndReportHido(String exptName);

	/**
	 * @Description: 获取到的实验组结果不进行打桩
	 */
	@Deprecated
	String getConfigNotReportHido(String exptName);

	/**
	 * @Description: 获取到实验结果, 并只进行一次上报
	 */
	@Deprecated
	void getConfigAndReportHido(String exptName, IYYABTestCallback callback);

	/**
	 * 口令上报
	 */
	@Deprecated
	void reportEvent(String password);

}
