// Stand-in for play-services' Feature (renamed, one-argument form): holds the feature's name.
package app.telemetry;

public final class TelemetryScope {
    public final String name;

    public TelemetryScope(String name) {
        this.name = name;
    }
}
