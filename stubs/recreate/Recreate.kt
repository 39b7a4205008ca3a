// Stand-in for androidx.core's ActivityRecreator (renamed): its reflective handles, main handler and lifecycle callbacks.
package recreate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRestarter {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A failed lookup throws here; ActivityRecreator catches it and keeps null.
     */
    val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }
    val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }
    /**
     * These stay null; ActivityRecreator finds such methods by reflection.
     */
    var relaunchMethod: Method? = null
    var legacyStopMethod: Method? = null
    var performStopMethod: Method? = null
}

class RecreateCallbacks(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    var currentlyRecreatingToken: Any? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
