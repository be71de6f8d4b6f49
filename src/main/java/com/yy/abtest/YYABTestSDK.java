/*
 * Exposes one static client under both interfaces, so both getters return the same object.
 */
package com.yy.abtest;

import com.yy.abtest.core.YYABTestClient;

/**
 * 调用sdk接口的入口
 */
public class YYABTestSDK {

	public static YYABTestClient client = new YYABTestClient();
	
	public static IYYABTestClient getInstance(){
		return client;
	}
	public static ILayerTest getLayerInstance(){
		return client;
	}

}
