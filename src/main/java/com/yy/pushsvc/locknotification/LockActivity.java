/*
 * Lists kept lock-screen messages in an activity that can appear over the lock screen. startMyself
 * puts the list into the intent as a serializable extra. onCreate inflates one item per message
 * into the list container, in list order. A tap on any item reports that message to the push
 * callback as a notification click and closes the whole screen.
 */
package com.yy.pushsvc.locknotification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.pushsvc.LockInfo;
import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.lock.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Shows the messages kept while the screen was locked, over the lock screen; tapping one opens it like a
 * notification tap.
 */
public class LockActivity extends Activity {
    private static final String EXTRA_LOCK_INFOS = "lockInfos";

    public static void startMyself(Context context, ArrayList<LockInfo> lockInfos) {
        Intent intent = new Intent(context, LockActivity.class);
        // The list travels as a Serializable extra, so every LockInfo in it must also be
        // serializable for the intent to carry it.
        intent.putExtra(EXTRA_LOCK_INFOS, lockInfos);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setShowWhenLocked exists only from API 27; on older versions this code sets no
        // lock-screen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        }
        setContentView(R.layout.push_lock_activity);
        ViewGroup list = findViewById(R.id.push_lock_list);
        // The cast is unchecked because the extra comes back typed only as Serializable.
        @SuppressWarnings("unchecked")
        ArrayList<LockInfo> infos = (ArrayList<LockInfo>) getIntent().getSerializableExtra(EXTRA_LOCK_INFOS);
        // A missing extra gives an empty list instead of a crash.
        for (LockInfo info : infos == null ? new ArrayList<LockInfo>() : infos) {
            // Passing the list as parent with attach set to false gives the item the parent's
            // layout params without adding it; addView below adds it.
            View item = LayoutInflater.from(this).inflate(R.layout.push_notification_item, list, false);
            ((TextView) item.findViewById(R.id.push_item_title)).setText(info.title);
            ((TextView) item.findViewById(R.id.push_item_desc)).setText(info.desc);
            item.setOnClickListener(v -> {
                IPushCallback callback = YYPushCallBackManager.getInstance().getPushCallback();
                if (callback != null) {
                    callback.onNotificationClicked(info.msgId, info.payload.getBytes(StandardCharsets.UTF_8), info.channelType, this, 0);
                }
                // One tap closes the screen, so the other listed messages are not shown again by
                // this activity.
                finish();
            });
            list.addView(item);
        }
    }
}
