// Stand-in for the measurement SDK's holder of its screen service (renamed).
package app.analytics.events;

public class MeasurementHolder {
    public final MeasurementService service;

    public MeasurementHolder(MeasurementService service) {
        this.service = service;
    }
}
