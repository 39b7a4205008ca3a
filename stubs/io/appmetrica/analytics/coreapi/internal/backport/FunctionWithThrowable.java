// Stand-in for AppMetrica core-api's FunctionWithThrowable (its artifact's dependencies do not resolve here).
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable<T, R> {
    R apply(T input) throws Throwable;
}
