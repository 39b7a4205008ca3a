// Stand-in for an AppMetrica internal process reader (renamed): the running app processes.
package io.appmetrica.analytics.impl;

import android.app.ActivityManager;

public final class E2_2 {
    public static Object c(ActivityManager manager) {
        return manager.getRunningAppProcesses();
    }
}
