/*
 * Fetches experiment configs for table ABTEST_CONFIG. getExperimentConfig picks the scheme and a
 * base address from client flags and string resources, appends a fixed path and the client's query
 * parameters, and hands the URL to the base get. On success onGetConfigRes parses the body into a
 * new map, installs it, reports NORMAL to the client, then queues it for the database.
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

public class ExptConfigManager extends ConfigManagerBase implements IExptLayerConfig {
    public static final String TAG = "ExptConfigManager";
    /**
     * Passed to the base constructor, so the base tableName field holds the same value; inside
     * this class this static name hides that field.
     */
    public static final String tableName = "ABTEST_CONFIG";

    public ExptConfigManager(YYABTestClient abTestClient) {
        super(abTestClient, tableName);
    }

    @Override
    public void getExperimentConfig() {
        YYSDKLog.info(TAG + ", getExperimentConfig");

        String httpUrl = "";
        String host = "";
        // The chosen scheme is prepended to the resource string that follows.
        if (client.useHttp()) {
            host = "http://";
        } else {
            host = "https://";
        }
        String yyApiAddUrl = "";
        // The international and debug flags pick one of four resource strings: international test,
        // international, non-international test or non-international.
        if (client.isUseInternationalEnv()) {
            if (client.isDebug()) {
                yyApiAddUrl = client.getContext().getString(R.string.International_Url_Test);
            } else {
                yyApiAddUrl = client.getContext().getString(R.string.International_Url);
            }
            yyApiAddUrl = host + yyApiAddUrl;
        } else {
            if (client.isDebug()) {
                yyApiAddUrl = client.getContext().getString(R.string.EXP_DATA_URL_TEST);
            } else {
                yyApiAddUrl = client.getContext().getString(R.string.EXP_DATA_URL);
            }
            yyApiAddUrl = host + yyApiAddUrl;
        }
        httpUrl = yyApiAddUrl + "config-service.example/convert";
        httpUrl = getUrlWithQueryString(httpUrl, client.getQueryParam());

        YYSDKLog.info(TAG + " httpUrl " + httpUrl);
        // An exception thrown while issuing the request is logged and swallowed, so no state code
        // is reported for it.
        try{
            get(httpUrl);
        }
        catch(Exception e){
            YYSDKLog.info("x-traceid " + e.getMessage());
        }

    }

    @Override
    public void onGetConfigRes(String response) {
        YYSDKLog.info(TAG + ", onGetConfigRes, data=" + response);
        //解析json配置
        Map<String, ExptConfig> configs = new HashMap<>();
        // Parsing fills a fresh map outside the lock; only the swap below is synchronized, so
        // getExperiment sees either the old map or the complete new one.
        JsonUtils.parseExptConfig(response, configs);
        YYSDKLog.info(TAG + ", onGetConfigRes configs size=" + configs.size());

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
