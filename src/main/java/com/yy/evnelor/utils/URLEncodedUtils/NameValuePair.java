package com.yy.evnelor.utils.URLEncodedUtils;

/**
 * One name paired with one string value.
 */
public interface NameValuePair {
	/**
	 * 获得名字
	 *
	 * @return 名字
	 */
	String getName();

	/**
	 * 获得值
	 *
	 * @return 值
	 */
	String getValue();
}
