/*
 * Holds the single client telemetry scope and an array that lists it as every available scope.
 */
package app.service;

import app.telemetry.TelemetryScope;

public abstract class TelemetryScopes {

    final public static TelemetryScope clientTelemetryScope = new TelemetryScope("CLIENT_TELEMETRY");
    final public static TelemetryScope[] allScopes = new TelemetryScope[]{clientTelemetryScope};
}
