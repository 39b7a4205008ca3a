// Stand-ins for androidx.core's NotificationCompat.Builder and BigTextStyle, and for the platform AudioAttributes.Builder,
// under renamed names and members: each hands on to the real class.
package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import androidx.core.app.NotificationCompat

class NotificationBuilder(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)

    /** The fields set here directly (icon, when, sound, vibration, audio attributes) go into the built notification. */
    val notification = Notification()

    var contentTitle: CharSequence? = null
        set(value) {
            field = value
            builder.setContentTitle(value)
        }

    var contentText: CharSequence? = null
        set(value) {
            field = value
            builder.setContentText(value)
        }

    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            builder.setContentIntent(value)
        }

    fun enableAutoCancel() = builder.setAutoCancel(true)

    fun setLargeIcon(icon: Bitmap?) = builder.setLargeIcon(icon)

    fun setStyle(style: NotificationCompat.Style) = builder.setStyle(style)

    /**
     * Other fields set on notification, such as flags or defaults, are dropped, unlike
     * NotificationCompat.Builder, which builds from all of them.
     */
    fun build(): Notification {
        builder.setSmallIcon(notification.icon)
        builder.setWhen(notification.`when`)
        builder.setSound(notification.sound, notification.audioStreamType)
        builder.setVibrate(notification.vibrate)
        return builder.build().also { it.audioAttributes = notification.audioAttributes }
    }

    companion object {
        /** Texts longer than the 5 KiB that notifications keep are cut there. */
        @JvmStatic
        fun limitCharSequenceLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5 * 1024) text.subSequence(0, 5 * 1024) else text
    }
}

class ExpandedTextStyle : NotificationCompat.BigTextStyle() {
    var bigText: CharSequence? = null
        set(value) {
            field = value
            bigText(value)
        }
}

object AudioAttributesHelper {
    @JvmStatic
    fun newBuilder() = AudioAttributes.Builder()

    @JvmStatic
    fun setContentType(builder: AudioAttributes.Builder, contentType: Int): AudioAttributes.Builder = builder.setContentType(contentType)

    @JvmStatic
    fun setUsage(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder = builder.setUsage(usage)

    @JvmStatic
    fun build(builder: AudioAttributes.Builder): AudioAttributes = builder.build()
}
