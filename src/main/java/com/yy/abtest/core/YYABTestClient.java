/*
 * Holds the A/B client's state: app and device parameters set through setters, two config managers
 * created in init, and per-table request outcomes. init must come first. Before it runs, each
 * lookup returns null and getExperimentConfig records an uninitialised state. Experiment values
 * come from the ExptConfigManager, and layer group parameters from the ExptLayerConfigManager.
 * Only the layer table is refreshed from the server here. Report calls log each name, and the
 * layer and callback paths do so once per name for the life of the instance.
 */
package com.yy.abtest.core;

import android.content.Context;

import com.example.yyabtestsdk.R;
import com.yy.abtest.IYYABTestCallback;
import com.yy.abtest.IYYABTestClient;
import com.yy.abtest.IYYABTestConfig;
import com.yy.abtest.StateCode;
import com.yy.abtest.config.ExptConfig;
import com.yy.abtest.configmanager.ExptConfigManager;
import com.yy.abtest.configmanager.ExptLayerConfigManager;
import com.yy.abtest.http.IHttpClient;
import com.yy.abtest.utils.YYSDKLog;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The A/B client. init loads the configs stored by earlier runs and asks the A/B server for fresh
 * ones, as apply() does again later: at the url set with setUrl, else at the SDK's own server,
 * whose stand-in is the local backend at the abtest_server_host setting. Until the answer comes,
 * the stored configs (none on a fresh install) are in use and experiments fall back to defaults.
 */
public class YYABTestClient implements IYYABTestClient {

	/**
	 * Stays null until init, and doubles as the flag that blocks a second init.
	 */
	public Context context = null;

	/**
	 * Built with this client, so the config object can reach the client's setters.
	 */
	private final YYABTestConfig mConfig = new YYABTestConfig(this);

	private ExptConfigManager mExptConfigManager = null;
	private ExptLayerConfigManager mLayerConfigManager = null;

	/**
	 * Keyed by table name; the map is concurrent because request outcomes may be recorded off the
	 * caller's thread.
	 */
	private final Map<String, Integer> mHttpConfigState = new ConcurrentHashMap<>();
	/**
	 * add returns false for a name already present, which gives the report-once behaviour.
	 */
	private final Set<String> mReportedLayers = Collections.synchronizedSet(new HashSet<String>());
	private final Set<String> mReportedExpts = Collections.synchronizedSet(new HashSet<String>());

	/**
	 * Stays empty until setUrl or the first getExperimentConfig fills it.
	 */
	private volatile String mUrl = "";
	private volatile String mAppKey = "";
	private volatile String mAppId = "";
	private volatile String mAppVersion = "";
	private volatile long mUid = 0L;
	private volatile String mChannel = "";
	private volatile boolean mUseHttp = false;
	private volatile String mAndroidId = "";
	private volatile String mOaid = "";
	private volatile boolean mDebug = false;
	private volatile boolean mInternationalEnv = false;
	private volatile IHttpClient mHttpClient = null;
	private volatile int mABTestType = 0;
	private volatile String mImei = "";
	private volatile String mAreaCode = "";
	private volatile String mMac = "";
	private volatile String mEncypt = "";
	private volatile String mExtParam = "";

	/**
	 * Being synchronized, two racing calls cannot both pass the context check.
	 */
	@Override
	public synchronized void init(Context context, String appKey, String appId) {
		if (this.context != null) {
			YYSDKLog.warn("YYABTestClient init only once");
			return;
		}
		// The application context outlives any Activity passed in; the passed context is used only
		// when it has none.
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
		mAppKey = appKey == null ? "" : appKey;
		mAppId = appId == null ? "" : appId;
		mExptConfigManager = new ExptConfigManager(this);
		mLayerConfigManager = new ExptLayerConfigManager(this);
		// Stored tables load before the request below, so lookups have the previous run's values
		// while it is in flight.
		mExptConfigManager.init();
		mLayerConfigManager.init();
		YYSDKLog.info("YYABTestClient init appKey=" + mAppKey + " appId=" + mAppId);
		getExperimentConfig();
	}

	@Override
	public IYYABTestConfig config() {
		return mConfig;
	}

	/**
	 * Requests the layer configs from the set url, or when none is set from the server at the
	 * abtest_server_host setting (which then becomes the url). The plain experiment table is only ever
	 * requested from the SDK's own hosts, so it keeps its stored configs.
	 */
	public void getExperimentConfig() {
		// The managers exist only after init, so this also guards the use of context below.
		if (mLayerConfigManager == null) {
			YYSDKLog.error("YYABTestClient getExperimentConfig before init");
			// Recording the state lets getHttpConfigState show why no configs arrived.
			setHttpConfigEnd(ExptLayerConfigManager.tableName, StateCode.STATE6_UNINIT.ordinal());
			return;
		}
		// The default url is built once; a later setUrl with a non-empty value replaces it.
		if (mUrl.isEmpty()) {
			mUrl = context.getString(R.string.abtest_server_host) + "/layer-service.example/api/experiment";
		}
		mLayerConfigManager.getExperimentConfig();
	}

	/**
	 * Records how the last request of a config table ended (a StateCode ordinal).
	 */
	public void setHttpConfigEnd(String tableName, int code) {
		// Each outcome overwrites the previous one for that table.
		mHttpConfigState.put(tableName, code);
		YYSDKLog.info("YYABTestClient setHttpConfigEnd " + tableName + " code=" + code);
	}

	public Integer getHttpConfigState(String tableName) {
		// Null when that table has never been requested.
		return mHttpConfigState.get(tableName);
	}

	@Override
	public JSONObject getLayerConfig(String layerName) {
		if (mLayerConfigManager == null) {
			return null;
		}
		ExptConfig config = mLayerConfigManager.getExperiment(layerName);
		// groudValue is the layer's group parameters, or null if the entry has none.
		return config == null ? null : config.groudValue;
	}

	@Override
	public void reportLayerEvent(String layerName) {
		// Each layer name is logged at most once.
		if (!mReportedLayers.add(layerName)) {
			return;
		}
		JSONObject group = getLayerConfig(layerName);
		YYSDKLog.info("YYABTestClient reportLayerEvent " + layerName + " group=" + group);
	}

	@Override
	public String getConfigAndReportHido(String exptName) {
		// This form logs on every call, unlike the callback form below.
		String value = getConfigNotReportHido(exptName);
		YYSDKLog.info("YYABTestClient report expt " + exptName + " value=" + value);
		return value;
	}

	@Override
	public String getConfigNotReportHido(String exptName) {
		if (mExptConfigManager == null) {
			return null;
		}
		ExptConfig config = mExptConfigManager.getExperiment(exptName);
		return config == null ? null : config.value;
	}

	@Override
	public void getConfigAndReportHido(String exptName, IYYABTestCallback callback) {
		String value = getConfigNotReportHido(exptName);
		// The callback form logs each experiment name only the first time it is asked for.
		if (mReportedExpts.add(exptName)) {
			YYSDKLog.info("YYABTestClient report expt " + exptName + " value=" + value);
		}
		// The callback runs synchronously on the caller's thread, and a null callback is allowed.
		if (callback != null) {
			callback.onCallback(value);
		}
	}

	@Override
	public void reportEvent(String password) {
		YYSDKLog.info("YYABTestClient reportEvent " + password);
	}

	/**
	 * The device and app parameters every config request carries.
	 */
	public Map<String, String> getQueryParam() {
		// LinkedHashMap keeps the parameters in the order they are put.
		Map<String, String> params = new LinkedHashMap<>();
		params.put("appKey", mAppKey);
		params.put("appId", mAppId);
		params.put("appVersion", mAppVersion);
		params.put("uid", String.valueOf(mUid));
		params.put("channel", mChannel);
		params.put("androidId", mAndroidId);
		params.put("oaid", mOaid);
		params.put("imei", mImei);
		params.put("mac", mMac);
		params.put("areaCode", mAreaCode);
		params.put("abTestType", String.valueOf(mABTestType));
		// encrypt and extParam are left out while empty instead of being sent blank.
		if (!mEncypt.isEmpty()) {
			params.put("encrypt", mEncypt);
		}
		if (!mExtParam.isEmpty()) {
			params.put("extParam", mExtParam);
		}
		return params;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public void setUrl(String url) {
		// Null becomes empty, so the next getExperimentConfig falls back to the default host.
		mUrl = url == null ? "" : url;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}

	@Override
	public void setAppVersion(String appver) {
		mAppVersion = appver == null ? "" : appver;
	}

	public void setUid(long uid) {
		mUid = uid;
	}

	public void setChannel(String channel) {
		mChannel = channel == null ? "" : channel;
	}

	public void setUseHttp(boolean on) {
		mUseHttp = on;
	}

	public boolean useHttp() {
		return mUseHttp;
	}

	public void setAndroidId(String id) {
		mAndroidId = id == null ? "" : id;
	}

	public void setOaid(String id) {
		mOaid = id == null ? "" : id;
	}

	public void setUseDebugEnv(boolean on) {
		mDebug = on;
	}

	public boolean isDebug() {
		return mDebug;
	}

	public void setUseInternationalEnv(boolean on) {
		mInternationalEnv = on;
	}

	public boolean isUseInternationalEnv() {
		return mInternationalEnv;
	}

	public void setHttpClient(IHttpClient client) {
		mHttpClient = client;
	}

	public IHttpClient getHttpClient() {
		return mHttpClient;
	}

	public void setABTestType(int type) {
		mABTestType = type;
	}

	public void setImei(String imei) {
		mImei = imei == null ? "" : imei;
	}

	public void setAreaCode(String areaCode) {
		mAreaCode = areaCode == null ? "" : areaCode;
	}

	public void setMac(String mac) {
		mMac = mac == null ? "" : mac;
	}

	public void setEncypt(String encypt) {
		mEncypt = encypt == null ? "" : encypt;
	}

	public void setExtParam(String param) {
		mExtParam = param == null ? "" : param;
	}
}
