/*
 * Fetches layer experiment configs for table ABTEST_LAYER_CONFIG. getExperimentConfig either uses
 * the client's custom URL or builds one from the scheme flag, the international and debug flags,
 * resource strings and a fixed path. The client's query parameters are appended and the URL goes
 * to the base get. On success onGetConfigRes parses the body into a new map, installs it, reports
 * NORMAL to the client, then queues it for the database.
 */
package com.yy.abtest.configmanager;

import com.example.yyabtestsdk.R;
import com.yy.abtest.IExptLayerConfig;
import com.yy.abtest.config.ExptConfig;
import com.yy.abtest.core.YYABTestClient;
import com.yy.abtest.utils.JsonUtils;
import com.yy.abtest.utils.YYSDKLog;

import java.util.HashMap;
import java.util.Map;

public class ExptLayerConfigManager extends ConfigManagerBase implements IExptLayerConfig {
    public static final String TAG = "ExptLayerConfigManager";
    public static final String tableName = "ABTEST_LAYER_CONFIG";

    public ExptLayerConfigManager(YYABTestClient abTestClient) {
        super(abTestClient, tableName);
    }

    @Override
    public void getExperimentConfig() {
        YYSDKLog.info(TAG + ", getExperimentConfig");

        String httpUrl = "";
        // A non-empty client URL replaces the whole built address, scheme and path included, and
        // only gets the query parameters appended.
        if (client.getUrl().equals("")) {
            String host = "";
            if (client.useHttp()) {
                host = "http://";
            } else {
                host = "https://";
            }

            String yyApiAddUrl = "";
            // Same four-way choice as the plain config manager, but from the layer resource
            // strings.
            if (client.isUseInternationalEnv()) {
                if (client.isDebug()) {
                    yyApiAddUrl = client.getContext().getString(R.string.International_Layer_Url_Test);
                } else {
                    yyApiAddUrl = client.getContext().getString(R.string.International_Layer_Url);
                }
                yyApiAddUrl = host + yyApiAddUrl;
            } else {
                if (client.isDebug()) {
                    yyApiAddUrl = client.getContext().getString(R.string.EXP_LAYER_DATA_URL_TEST);
                } else {
                    yyApiAddUrl = client.getContext().getString(R.string.EXP_LAYER_DATA_URL);
                }
                yyApiAddUrl = host + yyApiAddUrl;
            }
            httpUrl = yyApiAddUrl + "layer-service.example/api/experiment";
            httpUrl = getUrlWithQueryString(httpUrl, client.getQueryParam());


        } else {
            //自定义域名
            httpUrl = getUrlWithQueryString(client.getUrl(), client.getQueryParam());
        }

        YYSDKLog.info(TAG + " httpUrl " + httpUrl);
        get(httpUrl);
    }

    @Override
    public void onGetConfigRes(String response) {
        YYSDKLog.info(TAG + ", onGetConfigRes, data=" + response);
        //解析json配置
        Map<String, ExptConfig> configs = new HashMap<>();
        // Parsing runs outside the lock; only the swap is synchronized, so readers see the old map
        // or the whole new one.
        JsonUtils.parseExptLayerConfig(response, configs);
        YYSDKLog.info(", onGetConfigRes configs size=" + configs.size());

        //更新内存数据
        synchronized (this) {
            mExptConfigBase = configs;
        }
        //通知完成http事件
        notifyABTestClient(tableName);
        //存储数据库
        saveConfigToDB(configs);
    }
}
