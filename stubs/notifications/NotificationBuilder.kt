// Stand-ins for androidx.core's NotificationCompat.Builder and BigTextStyle, and for the platform AudioAttributes.Builder,
// under renamed names and members: each hands on to the real class.
package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes
import androidx.core.app.NotificationCompat

class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    /** The fields set here directly (icon, when, sound, vibration, audio attributes) go into the built notification. */
    val notification = Notification()

    var contentTitle: CharSequence? = null
        set(value) {
            field = value
            setContentTitle(value)
        }

    var contentText: CharSequence? = null
        set(value) {
            field = value
            setContentText(value)
        }

    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    fun enableAutoCancel() = setAutoCancel(true)

    override fun build(): Notification {
        setSmallIcon(notification.icon)
        setWhen(notification.`when`)
        setSound(notification.sound, notification.audioStreamType)
        setVibrate(notification.vibrate)
        return super.build().also { it.audioAttributes = notification.audioAttributes }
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
