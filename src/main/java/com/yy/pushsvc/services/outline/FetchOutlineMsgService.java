package com.yy.pushsvc.services.outline;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yy.pushsvc.core.log.PushLog;

/**
 * Fetches the messages sent while the device was offline, from the push channel. There is no push server here, so
 * nothing is waiting and the service stops once started.
 */
public class FetchOutlineMsgService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushLog.inst().log("FetchOutlineMsgService- onStartCommand");
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
