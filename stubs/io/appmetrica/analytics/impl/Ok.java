// Stand-in for an AppMetrica internal SIM reader (renamed): the active subscriptions.
package io.appmetrica.analytics.impl;

import android.telephony.SubscriptionManager;

public final class Ok {
    public static Object b(SubscriptionManager manager) {
        return manager.getActiveSubscriptionInfoList();
    }
}
