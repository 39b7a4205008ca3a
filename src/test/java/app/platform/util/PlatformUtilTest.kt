/*
 * Checks two platform helpers: the notification channel AndroidApiHelper builds, and an
 * AutofillHelper wrapped around an EditText. The channel is created, described and registered,
 * then read back from the NotificationManager. The autofill check builds the helper and fills the
 * field through it.
 */
package app.platform.util

import android.app.NotificationManager
import android.view.View
import android.view.autofill.AutofillValue
import android.widget.EditText
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlatformUtilTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun createsTheReminderChannel() {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // The description is set before registering, since the channel read back must already
        // carry it.
        val channel = AndroidApiHelper.createChannel()
        AndroidApiHelper.setChannelDescription(channel)
        manager.createNotificationChannel(channel)

        // GameReminderReceiver posts on this id.
        val created = manager.getNotificationChannel("kuku-kube-reminer")
        assertEquals("kuku-kube-reminer", created.name)
        assertEquals("kuku-kube-reminer", created.description)
        // The channel is created at the default importance level.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, created.importance)
    }

    @Test
    fun autofillHelperFillsItsView() {
        val field = EditText(context)
        val helper = AutofillHelper(field, AutofillNodeTree())
        // Building the helper is enough to mark the field as important for autofill.
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, field.importantForAutofill)

        // Autofilling through the helper's view writes the text into the wrapped field.
        helper.view.autofill(AutofillValue.forText("kube"))
        assertEquals("kube", field.text.toString())
    }
}
