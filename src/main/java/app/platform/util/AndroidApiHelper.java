/*
 * Static wrappers around Android calls: creating a notification channel with default importance,
 * setting its description, creating a bitmap with an explicit color space, and casting an object
 * to an autofill callback.
 */
package app.platform.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.autofill.AutofillManager;

public abstract class AndroidApiHelper {
    public static NotificationChannel createChannel() {
        // The same string serves as channel id and visible name.
        return new NotificationChannel("kuku-kube-reminer", "kuku-kube-reminer", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // Passing null for the DisplayMetrics argument means no display density is supplied for
        // the bitmap.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static AutofillManager.AutofillCallback castAutofillCallback(Object obj) {
        // The cast throws ClassCastException when obj is not an AutofillCallback.
        return (AutofillManager.AutofillCallback) obj;
    }

    public static void setChannelDescription(NotificationChannel notificationChannel) {
        // The description reuses the string used as the channel id and name.
        notificationChannel.setDescription("kuku-kube-reminer");
    }
}
