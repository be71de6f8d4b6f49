/*
 * Holds one experiment's key, value and extra JSON object, built directly or from JSON, and
 * serialises back to a JSON string with the same three field names.
 */
package com.yy.abtest.config;

import com.yy.abtest.utils.YYSDKLog;

import org.json.JSONObject;

public class ExptConfig{

	public static final String TAG = "ExptConfig";

	public final String key;
	public final String value;

	/**
	 * 保留字段
	 */
	public final JSONObject groudValue;

	public ExptConfig(String key, String value, JSONObject groudValue){
		this.key = key;
		this.value = value;
		this.groudValue = groudValue;
	}

	public ExptConfig(String key, String value){
		this.key = key;
		this.value = value;
		this.groudValue = new JSONObject();
	}

	/**
	 * A missing key or value becomes an empty string through optString, while a missing groudValue
	 * stays null, unlike the empty object set by the two-argument constructor.
	 */
	public ExptConfig(JSONObject json){
		this.key = json.optString("key");
		this.value = json.optString("value");
		this.groudValue = json.optJSONObject("groudValue");
	}

	@Override
	public String toString() {
		JSONObject json = new JSONObject();

		try{
			json.put("key",key);
			json.put("value",value);
			json.put("groudValue",groudValue);
		} catch (Exception e){
			YYSDKLog.warn("ExptConfig toString exception " + e.getMessage());
		}

		return json.toString();
	}
}
