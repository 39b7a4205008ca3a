// Stand-in for an AppMetrica internal check (renamed): whether a throwable was thrown from AppMetrica's own code.
package io.appmetrica.analytics.impl;

public final class j2_2 {
    public static boolean a(Throwable throwable) {
        for (StackTraceElement frame : throwable.getStackTrace()) {
            if (frame.getClassName().startsWith("io.appmetrica.analytics")) {
                return true;
            }
        }
        return false;
    }
}
