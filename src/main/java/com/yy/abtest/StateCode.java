package com.yy.abtest;

/**
 * abtest 的错误状态码
 */
public enum StateCode {
	/**
	 * 正常
	 */
	NORMAL,

	/**
	 * 超时
	 */
	STATE1_OVERTIME,

	/**
	 * 未初始化
	 */
	STATE2_INIT,
	/**
	 * 支持slb和 dns 的http 都请求失败
	 */
	STATE3_HTTP_FAIL,

	/**
	 * 因为 abtest sdk 自身错误的兜底逻辑 如 groupId/config/groupName 为 null 或 0
	 */
	STATE4_SDK_ERROR,
	/**
	 * SDK 异常
	 * */
	STATE5_SDK_ERROR2,
	/**
	 * 未进行初始化
	 * */
	STATE6_UNINIT,
	/**
	 * This semicolon closes the constant list, so new codes go above it.
	 */
	;
}
