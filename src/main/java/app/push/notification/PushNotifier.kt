/*
 * Posts notifications through a Context wrapper tied to one channel id and name, and creates that
 * channel at construction on Android O and later. Any custom content view or tap intent must be
 * set before showNotification. That method builds with the channel builder on O and later or the
 * compat builder below, then posts using channelId as the tag.
 */
package app.push.notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.yy.evnelor.module.push.R

/**
 * 显示通知，监听点击事件
 */
class PushNotifier(base: Context?, private val channelId: String, private val channelName: String) : ContextWrapper(base) {

    /**
     * Fetched lazily on first read and cached; stays null if the service cast fails, so callers
     * use safe calls.
     */
    var notificationManager: NotificationManager? = null
        get() {
            if (field == null) {
                field = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            }
            return field
        }
        private set

    private val importance = NotificationManager.IMPORTANCE_DEFAULT // 渠道重要性

    var customContentView: RemoteViews? = null
    private var contentIntent: PendingIntent? = null

    /**
     * importance is declared above, so it already holds its value when this block creates the
     * channel.
     */
    init {
        // 创建渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(channelId, channelName, importance)
        }
    }


    companion object {

        var defaultChannelId = "push"
        var defaultChannelName = "push"

    }


    fun setContentIntent(pendingIntent: PendingIntent?) {
        contentIntent = pendingIntent
    }

    /**
     * The large icon is decoded from the caller's resource id; the small icon is always the fixed
     * push logo.
     */
    fun buildChannelNotification(title: String, content: String, icon: Int): Notification.Builder {
        val builder = Notification.Builder(applicationContext, channelId)
        builder.setContentTitle(title)
        builder.setContentText(content)
        val largeIcon = BitmapFactory.decodeResource(resources, icon)

        builder.setSmallIcon(R.drawable.icon_push_small_logo)
        builder.setLargeIcon(largeIcon)
        builder.setAutoCancel(true)
        customContentView?.let {
            builder.setCustomContentView(it)
        }
        if (null != contentIntent) builder.setContentIntent(contentIntent)

        return builder
    }


    fun buildCompatNotification(title: String, content: String, icon: Int): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(applicationContext)
        // Priority matters only below O, which has no channels; setChannelId only takes effect on
        // O and later.
        builder.setPriority(Notification.PRIORITY_LOW)
        builder.setChannelId(channelId)
        builder.setContentTitle(title)
        builder.setContentText(content)
        val largeIcon = BitmapFactory.decodeResource(resources, icon)

        // setSmallIcon只显示icon的非透明部分的轮廓，以为是用于通知栏显示的

        builder.setSmallIcon(R.drawable.icon_push_small_logo)
        builder.setLargeIcon(largeIcon)
        builder.setAutoCancel(true)
        // Below O the custom view goes through setContent rather than setCustomContentView.
        if (null != customContentView) builder.setContent(customContentView)
        if (null != contentIntent) builder.setContentIntent(contentIntent)

        return builder
    }


    /**
     * 创建通知渠道NotificationChannel
     * @id:NotificationChannelId
     * @name:NotificationChannelName
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun createChannel(id: String, name: String, importance: Int) {
        val channel = NotificationChannel(id, name, importance)
        // Hidden on the lock screen, no launcher badge, vibration on.
        channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        channel.setShowBadge(false)
        channel.enableVibration(true)
        notificationManager?.createNotificationChannel(channel)
    }

    /**
     * 创建通用的消息通知
     * id: 通知的id
     */
    fun showNotification(id: Int, title: String, content: String, icon: Int) {
        val notification: Notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            buildChannelNotification(title, content, icon).build()
        } else {
            buildCompatNotification(title, content, icon).build()
        }
        // Posting again with the same channelId and id replaces the earlier notification.
        notificationManager?.notify(channelId, id, notification)
    }
}
