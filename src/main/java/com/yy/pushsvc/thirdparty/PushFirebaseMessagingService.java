/*
 * Receives Firebase Cloud Messaging callbacks for the push service. Data messages with a usable
 * numeric msgid are repackaged as JSON and handed to NotificationDispatcher. A new token is
 * unwrapped when it arrives as a JSON object with a "token" key, registered with device info and
 * the reporter, and passed to the app's token callback with an "fcm:" prefix. Dispatch to
 * TokenStore runs on a pool thread and is gated by the static isDealFcmToken flag. That flag is
 * shared by every service instance, so TokenStore receives a token again only after
 * setDealFcmToken(false).
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class PushFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "PushFirebaseMessagingService";

    /**
     * Shared by all instances. It is volatile because the pool thread in onNewToken reads and sets
     * it. Once true, later tokens skip TokenStore dispatch until setDealFcmToken resets it.
     */
    public static volatile boolean isDealFcmToken;
    public static boolean isDealFcmToken(){ return isDealFcmToken; };

    /**
     * Returns true only when the string parses as a JSON object containing a "token" key; for
     * example {"token":"abc"} gives true. A plain token such as "abc" fails to parse, so the
     * exception is logged and the method returns false.
     */
    private boolean isJsonObject(String token){
        try{
            JSONObject json = new JSONObject(token);
            if(json.has("token")){
                PushLog.inst().log("PushFirebaseMessagingService.isJsonObject getToken from fcm , token:" +
                        json.getString("token"));
                return true;
            }

        }catch (Exception e){
            PushLog.inst().log("PushFirebaseMessagingService.isJsonObject exception:" + e);
        }

        return false;
    }

    public static void setDealFcmToken(boolean isDeal){ isDealFcmToken = isDeal; };

    public PushFirebaseMessagingService() {
        super();
    }

    @Override
    public void onDeletedMessages() {
        // Records the deleted-messages event against the bound account before the base class
        // handles the callback.
        PushReporter.getInstance().newReportSucEvtToWellato(TokenStore.getInstance().getBindAccount(),
                "FcmDeleteMessageEventId", null);
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        PushLog.inst().log("PushFirebaseMessagingService- onMessageReceived receive msg");
        if (remoteMessage != null) {
            if (remoteMessage.getData().size() > 0) {
                PushLog.inst().log("PushFirebaseMessagingService- onMessageReceived: data=" + remoteMessage.getData());

                // A missing "payload" key leaves an empty string, which is still dispatched.
                String payload = "";
                if (remoteMessage.getData().containsKey("payload")) {
                    payload = remoteMessage.getData().get("payload");
                }

                // A missing or non-numeric msgid stays 0. The parse error is logged rather than
                // thrown, so the check below can filter the message.
                long msgId = 0;
                if (remoteMessage.getData().containsKey("msgid")) {
                    try {
                        msgId = Long.parseLong(remoteMessage.getData().get("msgid"));
                    } catch (NumberFormatException e) {
                        PushLog.inst().log("PushFirebaseMessagingService- onMessageReceived invalid msgid:" + e);
                    }
                }

                // pushid gets the same defaulting, but a 0 pushid does not stop dispatch.
                long pushId = 0;
                if (remoteMessage.getData().containsKey("pushid")) {
                    try {
                        pushId = Long.parseLong(remoteMessage.getData().get("pushid"));
                    } catch (NumberFormatException e) {
                        PushLog.inst().log("PushFirebaseMessagingService- onMessageReceived invalid pushid:" + e);
                    }
                }

                // Only msgid decides filtering; for example data {"msgid":"x","pushid":"7"} parses
                // msgid to 0 and is dropped here.
                if (msgId == 0) {
                    PushLog.inst().log("PushFirebaseMessagingService- onMessageReceived msgid is 0 filter this msg");
                    return;
                }

                // The dispatched JSON holds the parsed numeric ids plus the whole data map under
                // "msgdata". For example {"msgid":"12","payload":"p"} becomes
                // {"payload":"p","msgid":12,"pushid":0,"msgdata":{...}}.
                JSONObject json = new JSONObject();
                // Throwable is caught so that neither a JSON error nor a dispatcher failure
                // escapes the service callback.
                try {
                    json.put("payload", payload);
                    json.put("msgid", msgId);
                    json.put("pushid", pushId);
                    json.put("msgdata", new JSONObject(remoteMessage.getData()));
                    // push显示
                    NotificationDispatcher.dispacthMsg(this, "FCM", json.toString());
                } catch (Throwable e) {
                    PushLog.inst().log("PushFirebaseMessagingService- onMessageReceived failed:" + e);
                }
            }

            // The notification part is only logged; only the data part reaches the dispatcher.
            if (remoteMessage.getNotification() != null) {
                PushLog.inst().log("PushFirebaseMessagingService- onMessageReceived Notification Body: " + remoteMessage.getNotification().getBody());
            }
        }
    }

    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
    }

    @Override
    public void onNewToken(final String token) {
        try {
            Context context = getApplicationContext();
            // The reporter is initialised with the application context before any event is
            // reported below.
            PushReporter.getInstance().init(context);
            String tempToken = token;
            // tempToken holds the unwrapped token and is used for the log, device info and the app
            // callback. The raw token is kept for the pool task, which repeats the check itself.
            if(isJsonObject(token)){
                PushReporter.getInstance().newReportSucEvtToWellato(TokenStore.getInstance().getBindAccount(),
                        "FcmTokenCallBackIsJsonObject", null);
                JSONObject json = new JSONObject(token);
                tempToken = json.getString("token");;
            }
            PushLog.inst().log("PushFirebaseMessagingService- onNewToken:" + tempToken);
            YYPushDeviceInfoHttp.getInstance().addThirdpartyToken("FCM",tempToken);
            PushReporter.getInstance().reportEvent("register_fcm_token_success");

            // Runs asynchronously, so the app callback below may fire before TokenStore gets the
            // token. The first run with the flag false sets it, records a success state and
            // dispatches. Later runs do nothing until the flag is reset.
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    if(!isDealFcmToken){
                        isDealFcmToken = true;
                        TokenRegisterState.getInstance().addRegisterTokenState("FCM", true, null, null, "300");
                        if(isJsonObject(token)){
                            try{
                                PushReporter.getInstance().newReportSucEvtToWellato(TokenStore.getInstance().getBindAccount(),
                                        "FcmTokenCallBackIsJsonObject", null);
                                JSONObject json = new JSONObject(token);
                                String fcmToken = json.getString("token");
                                TokenStore.getInstance().dispatchToken(context, "FCM", fcmToken);
                            }catch (JSONException e){
                                PushLog.inst().log("PushFirebaseMessagingService- onNewToken: " + e);
                            }

                        }else{
                            TokenStore.getInstance().dispatchToken(context, "FCM", token);
                        }

                    }

                }
            });

            // For example, token "abc" reaches the callback as "fcm:abc".
            String fcmToken = "fcm:" + tempToken;
            if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(fcmToken);
            } else {
                PushLog.inst().log("PushFirebaseMessagingService- onNewToken: PushTokenCallBack is null");
            }
        } catch (Throwable t) {
            PushLog.inst().log("PushFirebaseMessagingService.onNewToken exception:" + t);
        }
    }

    @Override
    public void onSendError(String msgId, Exception e) {
        super.onSendError(msgId, e);
    }


}
