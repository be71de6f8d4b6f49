/*
 * An Activity launched with a data URI after a Huawei notification is tapped. It reads msgid,
 * pushid and a Base64 payload from the URI query, dispatches a NotificationClicked event, and
 * finishes at once without showing anything.
 */
package com.yy.pushsvc.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.PushFileHelper;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHuaweiActivity extends Activity {
    public static final String TAG = "PushHuaweiActivity";

    /**
     * Expects the query in the exact order msgid=...&pushid=...&payload=...; any other order is
     * only logged. The ids come from getQueryParameter. The prefixes are checked by walking the
     * raw query one '&' at a time.
     */
    private void parseIntent(Intent intent) {
        String content = intent.getData().getQuery();
        if (content.startsWith("msgid")) {
            // A non-numeric msgid throws NumberFormatException, which reaches the catch in
            // onCreate.
            long msgid = Long.parseLong(intent.getData().getQueryParameter("msgid"));
            // If there is no '&', indexOf returns -1 and +1 gives 0. The whole query, which still
            // starts with "msgid", is then kept, so the pushid check fails and that case is
            // logged.
            String newSubContent = content.substring(content.indexOf("&") + 1);
            if (newSubContent.startsWith("pushid")) {
                long pushid = Long.parseLong(intent.getData().getQueryParameter("pushid"));
                newSubContent = newSubContent.substring(newSubContent.indexOf("&") + 1);

                if (newSubContent.startsWith("payload")) {
                    // Takes everything after the first '=' from the raw text, so Base64 '='
                    // padding and any later characters stay in the payload.
                    String payload = newSubContent.substring(newSubContent.indexOf("=") + 1);
                    // An empty payload ends handling silently, with no dispatch or log.
                    if (payload.equals(""))
                        return;

                    JSONObject json = new JSONObject();
                    try {
                        json.put("msgid", msgid);
                        json.put("payload", new String(Base64.decode(payload, Base64.DEFAULT)));
                        json.put("pushid" , pushid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // TokenStore is initialised with the application context before the click is
                    // dispatched.
                    TokenStore.getInstance().init(getApplicationContext());
                    NotificationDispatcher.dispatchNotification(getApplicationContext(),
                            "NotificationClicked", "HUAWEI", json);
                } else {
                    PushLog.inst().log("PushHuaweiActivity- parseIntent newSubContent.startsWith not payload");
                }
            } else {
                PushLog.inst().log("PushHuaweiActivity- parseIntent content has no pushid");
            }
        } else {
            PushLog.inst().log("PushHuaweiActivity- parseIntent content.startsWith not msgid");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The file helper and log config are set up before the first PushLog call in this
            // activity.
            PushFileHelper.instance().init(getBaseContext()).setLogConfig(AppInfo.instance().getLogConfig(getBaseContext()));
            PushLog.inst().log("PushHuaweiActivity.onCreate:StartPushHuaweiActivity");
            PushReporter.getInstance().init(getApplicationContext());
            parseIntent(this.getIntent());
            // finish is called on both the success and the exception path, so the activity closes
            // whatever parseIntent does.
            finish();
        } catch (Exception e) {
            finish();
            PushLog.inst().log("PushHuaweiActivity.onCreate, exception:" + StringUtil.exception2String(e));
        }

        Log.e(TAG, "onCreate: ");
    }
}
