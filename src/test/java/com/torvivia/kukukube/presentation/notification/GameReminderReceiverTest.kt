/*
 * Sends the reminder broadcast straight to GameReminderReceiver under Robolectric and checks the
 * notification, the next alarm and the analytics events it leaves. receive takes the scheduled
 * alarm off the shadow and calls onReceive. When a new alarm is set, it checks that the alarm
 * targets the receiver again about one day ahead and that exactly one reminder event was logged.
 * The tests vary the notification permission and the context, and the last one builds MainActivity
 * from a reminder intent and recreates it.
 */
package com.torvivia.kukukube.presentation.notification

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvivia.kukukube.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The reminder alarm's broadcast, sent as the alarm sends it. */
@RunWith(RobolectricTestRunner::class)
class GameReminderReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val events = FirebaseAnalytics.shared.events

    /** Takes the alarm that start set, sends the broadcast, and asserts what must happen either way. */
    private fun receive(context: Context?): Int {
        // getNextScheduledAlarm removes the alarm, so any alarm peeked after onReceive must have
        // been set by it.
        assertNotNull(alarms.getNextScheduledAlarm())
        events.clear()
        GameReminderReceiver().onReceive(context, Intent(app, GameReminderReceiver::class.java))
        // With no new alarm, this returns the event count for the caller to check; the
        // null-context test expects it to be 0.
        val next = alarms.peekNextScheduledAlarm() ?: return events.size
        assertEquals(GameReminderReceiver::class.java.name, shadowOf(next.operation).savedIntent.component!!.className)
        // The new alarm fires between one day less a minute and one day from now, which leaves
        // room for the time the test itself takes.
        assertTrue(next.triggerAtTime - System.currentTimeMillis() in AlarmManager.INTERVAL_DAY - 60_000..AlarmManager.INTERVAL_DAY)
        assertEquals(listOf("notification_reminder_notified"), events.map { it.first })
        return events.size
    }

    @Test
    fun grantedPostsNotificationReschedulesAndLogs() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(1, receive(app))
        // With the permission granted there is one notification, under id 5, with the reminder
        // strings, its channel created and auto-cancel set.
        val n = notifications.getNotification(5)
        assertEquals(1, notifications.size())
        assertEquals(app.getString(com.torvivia.kukukube.R.string.game_notification_reminder_title), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(app.getString(com.torvivia.kukukube.R.string.game_notification_reminder_message), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("kuku-kube-reminer", n.channelId)
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(n.channelId))
        assertTrue(n.flags and Notification.FLAG_AUTO_CANCEL != 0)
        val intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Tapping the notification opens MainActivity with origin set, so the activity can log the
        // open.
        assertEquals("reminder_notification", intent.getStringExtra("origin"))
    }

    @Test
    fun deniedPostsNothingButReschedulesAndLogs() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With the permission denied, the receiver still reschedules and logs; only the
        // notification is skipped.
        assertEquals(1, receive(app))
        assertEquals(0, notifications.size())
    }

    @Test
    fun nullContextDoesNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(0, receive(null))
        assertNull(alarms.peekNextScheduledAlarm())
        assertEquals(0, notifications.size())
    }

    @Test
    fun openedFromReminderLogsOnceAcrossRecreation() {
        events.clear()
        val intent = Intent(app, MainActivity::class.java).putExtra("origin", "reminder_notification")
        // recreate rebuilds the activity from the same intent, yet the open is counted once.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().recreate()
        assertEquals(1, events.count { it.first == "notification_reminder_opened" })
    }
}
