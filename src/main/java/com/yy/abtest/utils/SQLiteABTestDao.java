/*
 * Stores experiment configurations in a private SharedPreferences file named by tableName, one
 * JSON string per key, and reads them back as ExptConfig objects. The preferences are opened only
 * when a non-null client is given. Without one, mSP stays null and neither method can run.
 * saveExptConfig replaces the whole stored set, and getAllExptConfig returns only the entries that
 * parse.
 */
package com.yy.abtest.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.yy.abtest.config.ExptConfig;
import com.yy.abtest.core.YYABTestClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class SQLiteABTestDao {


    public YYABTestClient client = null;
    public SharedPreferences mSP = null;
    public String mTableName = "";

    public SQLiteABTestDao(YYABTestClient client, String tableName) {
        this.client = client;
        if (client != null) {

            mSP = client.context.getSharedPreferences(tableName, Context.MODE_PRIVATE);
            mTableName = tableName;
        }
    }

    public Map<String, ExptConfig> getAllExptConfig() {

        // A concurrent map, so callers may read and update the result from several threads.
        Map<String, ExptConfig> map = new ConcurrentHashMap<>();

        Map<String, ?> all = mSP.getAll();
        for (String key : all.keySet()) {
            try {
                // Each value is cast to String and parsed as JSON. A non-string or malformed entry
                // is logged and skipped, not returned.
                JSONObject configJson = new JSONObject((String) all.get(key));
                map.put(key, new ExptConfig(configJson));
            } catch (Exception e) {
                YYSDKLog.warn(mTableName + " getAllExptConfig() exception " + e.getMessage());
            }
        }
        return map;
    }

    public void saveExptConfig(Map<String, ExptConfig> map) {
        SharedPreferences.Editor editor = mSP.edit();
        // Clearing first removes keys that are missing from map. The puts then go through the same
        // editor and are written by the commit below.
        editor.clear().apply(); // 先清空

        for (String key : map.keySet()) {
            // getAllExptConfig parses this text with new JSONObject, so ExptConfig.toString must
            // produce JSON.
            editor.putString(key, map.get(key).toString());
        }

        // commit writes synchronously and reports success. A false result is only logged.
        boolean commit = editor.commit();
        Log.i("saveExptConfig", String.valueOf(commit));
    }
}
