/*
 * Builds and posts the reminder notification when the broadcast arrives, then asks
 * ReminderScheduler to schedule again and logs a notification_reminder_notified event. Tapping the
 * notification opens MainActivity with origin set to reminder_notification. On Android 13 and
 * later posting needs the POST_NOTIFICATIONS grant, but scheduling and logging run whether or not
 * the notification was shown.
 */
package com.torvivia.kukukube.presentation.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.torvivia.kukukube.R
import com.torvivia.kukukube.presentation.MainActivity
import core.InstanceProvider
import notifications.AudioAttributesHelper
import notifications.ExpandedTextStyle
import notifications.NotificationBuilder
import scheduling.ReminderScheduler
import tracking.TrackerHolder

/**
 * Broadcast receiver for automated reminder notifications.
 */
class GameReminderReceiver : BroadcastReceiver() {
    private val analyticsTracker = lazy(InstanceProvider(1))

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a context nothing can be built, so the broadcast is ignored and no rescheduling
        // happens.
        if (context == null) return
        val timestamp = System.currentTimeMillis()

        // Show reminder notification
        val reminderIntent = Intent(context, MainActivity::class.java)
        reminderIntent.putExtra("origin", "reminder_notification")
        // CLEAR_TOP closes activities above an existing MainActivity in its task instead of
        // stacking a new copy on top.
        reminderIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder reuse one PendingIntent and
        // refresh its extras; Android 12 and later require an explicit mutability flag, hence
        // FLAG_IMMUTABLE there.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            reminderIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val reminderTitle = context.getText(R.string.game_notification_reminder_title)
        val reminderMessage = context.getText(R.string.game_notification_reminder_message)

        val notificationBuilder = NotificationBuilder(context, "kuku-kube-reminer")
        val notification = notificationBuilder.notification
        notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(reminderTitle)
        notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(reminderMessage)
        notification.sound = sound
        notification.audioStreamType = Notification.STREAM_DEFAULT
        // The attributes mark the sound as a notification sonification; audioStreamType is also
        // set for platforms that read the stream type instead.
        notification.audioAttributes = AudioAttributesHelper.build(
            AudioAttributesHelper.setUsage(
                AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), AudioAttributes.CONTENT_TYPE_SONIFICATION),
                AudioAttributes.USAGE_NOTIFICATION
            )
        )
        notificationBuilder.enableAutoCancel()
        notification.`when` = timestamp
        notification.icon = R.drawable.notification_icon
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.notification_icon))
        val style = ExpandedTextStyle()
        style.bigText = NotificationBuilder.limitCharSequenceLength(reminderMessage)
        notificationBuilder.setStyle(style)
        notificationBuilder.contentIntent = pendingIntent
        // The pattern alternates wait and vibrate in milliseconds: wait 1 s, vibrate 1 s, pause 1
        // s, vibrate 1 s, pause 1 s.
        notification.vibrate = longArrayOf(1000, 1000, 1000, 1000, 1000)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // The fixed id 5 makes each new reminder replace any earlier one still shown
                // instead of adding another.
                notificationManager.notify(5, notificationBuilder.build())
            }
        } else {
            notificationManager.notify(5, notificationBuilder.build())
        }
        // runCatching swallows scheduling failures so the analytics event below is still logged.
        runCatching {
            ReminderScheduler.schedule(context)
        }
        (analyticsTracker.value as TrackerHolder).logger.value.logEvent(
            "notification_reminder_notified",
            emptyMap()
        )
    }
}
