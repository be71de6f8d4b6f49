package com.yy.abtest;

import org.json.JSONObject;

/**
 * Receives a layer's group parameters (null when none is known) and a StateCode ordinal.
 */
public interface IGetLayerConfigCallback {

	void onCallback(JSONObject config, int code);
}
