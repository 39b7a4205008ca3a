// Stand-in for Compose's colour-space DoubleFunction (renamed, filed under AppMetrica's package).
package io.appmetrica.analytics.impl;

public interface s6_2 {
    double b(double value);
}
