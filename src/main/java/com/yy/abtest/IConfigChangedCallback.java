package com.yy.abtest;

import org.json.JSONObject;

/**
 * Told when a config request ends: the config (null on failure) and a StateCode ordinal.
 */
public interface IConfigChangedCallback {

	void onCallback(JSONObject config, int code);
}
