package com.yy.abtest;

import android.content.Context;

import org.json.JSONObject;

/**
 * Layer experiments: the client is set up once with the app's key and id, configured through
 * config(), and answers each layer's group parameters.
 */
public interface ILayerTest {

	void init(Context context, String appKey, String appId);

	IYYABTestConfig config();

	/**
	 * The parameters of the group this device is in for the layer, or null while none is known.
	 */
	JSONObject getLayerConfig(String layerName);

	/**
	 * Reports that the layer's group took effect; each layer is reported once per process.
	 */
	void reportLayerEvent(String layerName);
}
