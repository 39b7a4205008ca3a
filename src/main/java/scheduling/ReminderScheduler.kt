package scheduling

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.torvivia.kukukube.presentation.notification.GameReminderReceiver

/** Sets the alarm that fires the next game reminder, a day from now; a newer alarm replaces the older one. */
object ReminderScheduler {
    @JvmStatic
    fun schedule(context: Context) {
        // FLAG_IMMUTABLE exists only from API 23, so older versions get only FLAG_UPDATE_CURRENT.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The request code 0 and the intent are the same every time, so the same PendingIntent is
        // reused and setting it replaces the older alarm.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, Intent(context, GameReminderReceiver::class.java), flags)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // INTERVAL_DAY is 86,400,000 ms. RTC_WAKEUP wakes the device at that wall-clock time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, pendingIntent)
    }
}
