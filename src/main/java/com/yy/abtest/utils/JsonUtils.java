package com.yy.abtest.utils;

import com.yy.abtest.config.ExptConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Reads a config response: a JSON array of configs {key, value, groudValue}, or an object holding
 * that array under "data". Entries without a key are skipped.
 */
public class JsonUtils {

	public static void parseExptConfig(String response, Map<String, ExptConfig> configs) {
		parse(response, configs);
	}

	public static void parseExptLayerConfig(String response, Map<String, ExptConfig> configs) {
		parse(response, configs);
	}

	private static void parse(String response, Map<String, ExptConfig> configs) {
		if (response == null) {
			return;
		}
		try {
			String text = response.trim();
			JSONArray entries;
			if (text.startsWith("[")) {
				entries = new JSONArray(text);
			} else {
				entries = new JSONObject(text).optJSONArray("data");
			}
			if (entries == null) {
				YYSDKLog.warn("JsonUtils no configs in response");
				return;
			}
			for (int i = 0; i < entries.length(); i++) {
				JSONObject entry = entries.optJSONObject(i);
				if (entry == null) {
					continue;
				}
				ExptConfig config = new ExptConfig(entry);
				if (config.key == null || config.key.isEmpty()) {
					continue;
				}
				configs.put(config.key, config);
			}
		} catch (Exception e) {
			YYSDKLog.error("JsonUtils parse exception " + e.getMessage());
		}
	}
}
