/*
 * Builds and posts one local notification from a TIMPushNotificationInfo. On Android 8.0 and later
 * it first registers the "im_channel" channel, because notifications there need a channel. It then
 * builds a notification that opens TIMPushOpenActivity in a fresh task when tapped, and posts it
 * under a fixed id. Only the context, the constructor's provider and the values read from the info
 * object feed this path.
 */
package com.tencent.qcloud.tim.push.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.tencent.qcloud.tim.push.R;
import com.tencent.qcloud.tim.push.TIMPushOpenActivity;
import com.tencent.qcloud.tim.push.model.TIMPushProvider;

/**
 * 创建通知
 */
public class TIMPushCreateNotification {

    private static final String TAG = TIMPushCreateNotification.class.getSimpleName();

    // 普通消息
    private static final String commonMsgChannelId = "tuikit_common_msg";
    private static final int commonMsgNotificationId = 520;

    // 通话消息
    private static final String callMsgChannelId = "tuikit_call_msg";
    private static final int callMsgNotificationId = 521;

    private Context context;
    private Handler handler = new Handler();

    private TIMPushProvider pushProvider;
    private NotificationManager notificationManager;

    private final static int timeoutMillis = 30 * 1000;

    public TIMPushCreateNotification(Context context) {
        this.context = context;
        this.pushProvider = new TIMPushProvider();
    }

    public void showNotification(TIMPushNotificationInfo notificationInfo) {

        // The info object's d() value is used as the title and its c() value as the body text.
        String title = notificationInfo.d();
        String content = notificationInfo.c();

        // 通道 id  NotificationChannel 是在 android8.0上面才有的
        String channelId = "im_channel";
        // Channels exist only from API 26. Registering the same id on every call does not make
        // duplicates, because Android keeps one channel per id and ignores a repeat creation apart
        // from name and description updates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mNotificationChannel = new NotificationChannel(channelId, "channel name", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationChannel.setDescription("channel desc");
            context.getSystemService(NotificationManager.class).createNotificationChannel(mNotificationChannel);
        }

        // 点击后打开 TIMPushOpenActivity
        Intent intent = new Intent(context, TIMPushOpenActivity.class);
        // NEW_TASK is required to start an activity from a non-Activity context, such as an
        // application or service context. CLEAR_TASK removes whatever was already in that task, so
        // the tap always lands on a fresh TIMPushOpenActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // 设置点击
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        // 创建通知外观
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.huawei_private_icon)
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        // 通过 NotificationManager 来发送通知
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The id is always 2000, so each new notification replaces the previous one instead of
        // stacking. A different id per message would be needed to show several at once.
        notificationManager.notify(2000, builder.build());
    }
}
