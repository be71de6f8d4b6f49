/*
 * Keeps one table's experiment configs in an in-memory map, loads that map from the table on a
 * pool thread, fetches fresh configs over HTTP and writes them back. A subclass builds the URL in
 * getExperimentConfig and passes it to get. A non-empty response body goes to the subclass's
 * onGetConfigRes, which swaps the map, calls notifyABTestClient and saveConfigToDB. Each failure
 * path instead reports a StateCode ordinal for this table to the client. The map is read and
 * replaced under the instance lock, because the database load and a network result can finish in
 * either order.
 */
package com.yy.abtest.configmanager;

import android.os.SystemClock;

import com.yy.abtest.IExptLayerConfig;
import com.yy.abtest.StateCode;
import com.yy.abtest.config.ExptConfig;
import com.yy.abtest.core.YYABTestClient;
import com.yy.abtest.http.HttpClient;
import com.yy.abtest.http.IHttpCallback;
import com.yy.abtest.http.IHttpClient;
import com.yy.abtest.http.IRequest;
import com.yy.abtest.http.IResponse;
import com.yy.abtest.utils.ProtoThreadPool;
import com.yy.abtest.utils.SQLiteABTestDao;
import com.yy.abtest.utils.YYSDKLog;

import java.net.URLEncoder;
import java.util.Map;

public abstract class ConfigManagerBase implements IExptLayerConfig {

    public YYABTestClient client = null;
    public SQLiteABTestDao configDao = null;
    /**
     * Null until the database load in init or a network response sets it; while it is null,
     * getExperiment returns null for every key.
     */
    public Map<String, ExptConfig> mExptConfigBase = null;
    public static final String TAG = "ConfigManagerBase";
    /**
     * Set as soon as the load task is queued, not when it finishes, so a second init call queues
     * nothing even while the first load is still running.
     */
    public boolean mHasInit = false;
    /**
     * Also tells the client which fetch ended in every setHttpConfigEnd call.
     */
    public String tableName = "";

    public ConfigManagerBase(YYABTestClient abTestClient, String table) {
        tableName = table;
        client = abTestClient;
        configDao = new SQLiteABTestDao(client, tableName);
    }

    /**
     * Called from the HTTP callback only with a non-empty body; implementations parse it and
     * replace the map.
     */
    public abstract void onGetConfigRes(String response);

    @Override
    public abstract void getExperimentConfig();

    /**
     * Prefers the client's own IHttpClient and falls back to the shared HttpClient instance; if
     * neither exists it reports STATE5_SDK_ERROR2 for this table and sends nothing.
     */
    public void get(final String url) {
        IHttpClient tmpHttpClient = null;
        if (client.getHttpClient() != null) {
            tmpHttpClient = client.getHttpClient();
        } else {
            tmpHttpClient = HttpClient.getIns();
        }

        if (tmpHttpClient == null) {
            YYSDKLog.error(TAG + " get httpClient is null " + tableName);
            client.setHttpConfigEnd(tableName, StateCode.STATE5_SDK_ERROR2.ordinal());
        } else {
            IRequest request = new IRequest() {
                @Override
                public String getUrl() {
                    return url;
                }
            };
            tmpHttpClient.get(request, new IHttpCallback() {
                @Override
                public void onResponse(IResponse response) {
                    // A null response or an empty body counts as failure and reports
                    // STATE4_SDK_ERROR; only a non-empty body reaches onGetConfigRes.
                    if (response != null && !response.getBody().equals("")) {
                        YYSDKLog.info(TAG + " onResponse: " + response.getBody());
                        onGetConfigRes(response.getBody());
                    } else {
                        YYSDKLog.error(TAG + " onResponse fail");
                        if (client != null)
                            client.setHttpConfigEnd(tableName, StateCode.STATE4_SDK_ERROR.ordinal());
                    }
                }

                @Override
                public void onFail(String errmsg) {
                    YYSDKLog.error(TAG + "onFailure: " + errmsg);
                    if (client != null)
                        client.setHttpConfigEnd(tableName, StateCode.STATE3_HTTP_FAIL.ordinal());
                }

            });
        }

    }

    /**
     * The parameter shadows the field; subclasses pass their own table name here.
     */
    public void notifyABTestClient(String tableName) {
        if (client != null) {
            client.setHttpConfigEnd(tableName, StateCode.NORMAL.ordinal());
        }
    }

    /**
     * Appends each entry as name=value with only the value URL-encoded, using '?' while the URL
     * has none and '&' after that. Example: "h/p" with {a:"1", b:"x y"} gives "h/p?a=1&b=x+y", in
     * the map's key order. A null url gives null and a null map leaves the url unchanged.
     */
    public String getUrlWithQueryString(String url, Map<String, String> params) {
        if (url == null) {
            return null;
        } else {
            if (params != null) {
                for (String name : params.keySet()) {
                    int pos = url.indexOf("?");
                    String separator = "";
                    if (pos == -1) {
                        separator = "?";
                    } else {
                        separator = "&";
                    }

                    url = url + separator + name + "=" + URLEncoder.encode(params.get(name));
                }
            }
            return url;
        }
    }

    @Override
    public ExptConfig getExperiment(String key) {
        synchronized (this) {
            ExptConfig tmpConfig = null;
            if (mExptConfigBase != null) {
                tmpConfig = mExptConfigBase.get(key);
                if (tmpConfig == null) {
                    YYSDKLog.debug(TAG + " config has no key " + key);
                }
            }
            return tmpConfig;
        }
    }

    public boolean hasExptConfig() {
        // True once any map is set, even an empty one.
        return (mExptConfigBase != null);
    }

    @Override
    public synchronized void init() {
        YYSDKLog.info(TAG + ", init " + tableName);
        if (mHasInit == false) {
            ProtoThreadPool.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    Long cost = 0L;
                    cost = SystemClock.currentThreadTimeMillis();
                    Map<String, ExptConfig> tmpConfig = configDao.getAllExptConfig();
                    cost = SystemClock.currentThreadTimeMillis() - cost;
                    YYSDKLog.info(TAG + " " + tableName + ", getAllExptConfig cost=" + cost);
                    synchronized (ConfigManagerBase.this) {
                        // The stored map is installed only while the map is still null, so a
                        // network result that landed during the database read is not overwritten
                        // by older stored data.
                        if (mExptConfigBase == null) {
                            mExptConfigBase = tmpConfig;
                            YYSDKLog.info(TAG + ", init configs size=" + tmpConfig.size());

                            for (Map.Entry<String, ExptConfig> entry : tmpConfig.entrySet()) {
                                YYSDKLog.info(entry.getKey() + " groudValue:" + entry.getValue().value + " groudValue:" + entry.getValue().groudValue.toString());
                            }
                        }
                    }
                    YYSDKLog.info("init " + tableName);
                }
            });
            mHasInit = true;
        }
    }

    public void saveConfigToDB(final Map<String, ExptConfig> exptMap) {
        // The task iterates exptMap after this method returns, so the caller should not change the
        // map afterwards.
        ProtoThreadPool.getInstance().
                addTask(new Runnable() {
                    @Override
                    public void run() {
                        YYSDKLog.info("saveConfigToDB " + tableName);
                        Long cost = SystemClock.currentThreadTimeMillis();
                        for (Map.Entry<String, ExptConfig> entry : exptMap.entrySet()) {
                            YYSDKLog.info(entry.getKey() + " groudValue:" + entry.getValue().value + " groudValue:" + entry.getValue().groudValue.toString());
                        }
                        configDao.saveExptConfig(exptMap);
                        cost = SystemClock.currentThreadTimeMillis() - cost;
                        YYSDKLog.info(TAG + " " + tableName + ", saveConfigToDB cost=" + cost);
                    }
                });
    }
}
