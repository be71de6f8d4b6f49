/*
 * Shows one fake notification as an activity. startMyself packs a NotificationEntity into the
 * intent, and onCreate reads it back, fills in the title and text, and sets up two click targets.
 * A tap on the card passes the message to the app's push callback as a notification click and then
 * closes. A tap on the root only closes.
 */
package com.yy.pushsvc.facknotification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.lock.R;

import java.nio.charset.StandardCharsets;

/**
 * A fake notification: the message shown as a small in-app card; tapping it opens the message like a notification
 * tap, anywhere else closes it.
 */
public class NotificationActivity extends Activity {
    private static final String EXTRA_ENTITY = "entity";

    public static void startMyself(Context context, NotificationEntity entity) {
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra(EXTRA_ENTITY, entity);
        // The caller may be a non-activity context such as the application, and starting an
        // activity from there without a new-task flag can throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_fake_notification);
        NotificationEntity entity = (NotificationEntity) getIntent().getSerializableExtra(EXTRA_ENTITY);
        // A launch without the extra has nothing to show, so the activity closes at once.
        if (entity == null) {
            finish();
            return;
        }
        View card = findViewById(R.id.push_fake_card);
        ((TextView) card.findViewById(R.id.push_item_title)).setText(entity.title);
        ((TextView) card.findViewById(R.id.push_item_desc)).setText(entity.desc);
        card.setOnClickListener(v -> {
            IPushCallback callback = YYPushCallBackManager.getInstance().getPushCallback();
            if (callback != null) {
                // The payload goes back to UTF-8 bytes, the same charset NotificationEntity.from
                // used to decode it; the last argument is always 0.
                callback.onNotificationClicked(entity.msgId, entity.payload.getBytes(StandardCharsets.UTF_8), entity.channelType, this, 0);
            }
            finish();
        });
        findViewById(R.id.push_fake_root).setOnClickListener(v -> finish());
    }
}
