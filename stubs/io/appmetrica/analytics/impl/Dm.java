// Stand-in for an AppMetrica internal screen reader (renamed): the activity's display metrics.
package io.appmetrica.analytics.impl;

import android.app.Activity;

public final class Dm {
    public static Object b(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
