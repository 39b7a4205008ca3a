/*
 * Carries up to three untyped values, a timestamp and an owner, and performs one of three deferred
 * measurement actions chosen by type. Type 0 updates the current screen name and event on a
 * MeasurementService. Type 1 forwards the values to an EventPublisher. Any other type strips the
 * screen keys from a bundle, builds screen_view parameters and hands two ScreenEvents to a
 * ScreenTracker. Each branch casts the owner and the values, so the caller must supply objects of
 * the matching types.
 */
package app.analytics.events;

import android.os.Bundle;

public final class MeasurementTask implements Runnable {
    public final int type;
    public final Object stringValue;
    public final Object secondaryValue;
    public final Object tertiaryValue;
    public final long timestamp;
    public final Object owner;

    public MeasurementTask(Object owner, Object stringValue, Object secondaryValue, Object tertiaryValue, long timestamp, int type) {
        this.type = type;
        this.stringValue = stringValue;
        this.secondaryValue = secondaryValue;
        this.tertiaryValue = tertiaryValue;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    // type selects which deferred action this task performs
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                String name = (String) this.secondaryValue;
                MeasurementHolder holder = (MeasurementHolder) this.owner;
                String value = (String) this.stringValue;
                // With no value, the current event is cleared and the name is stored only when no
                // name is set yet or it already matches; for example, current "A" with name "B"
                // leaves both unchanged.
                if (value == null) {
                    MeasurementService measurementService = holder.service;
                    measurementService.getTaskRunner().checkInitialized();
                    String currentName = measurementService.currentScreenName;
                    if (currentName == null || currentName.equals(name)) {
                        measurementService.currentScreenName = name;
                        measurementService.currentScreen = null;
                    }
                } else {
                    // The ScreenEvent is built from tertiaryValue, then value, then timestamp.
                    ScreenEvent screenEvent = new ScreenEvent((String) this.tertiaryValue, value, this.timestamp);
                    MeasurementService measurementService = holder.service;
                    measurementService.getTaskRunner().checkInitialized();
                    String currentName = measurementService.currentScreenName;
                    if (currentName != null) {
                        currentName.equals(name);
                    }
                    // With a value, the name and the event are replaced whatever the previous name
                    // was.
                    measurementService.currentScreenName = name;
                    measurementService.currentScreen = screenEvent;
                }
                return;
            }
            case 1: {
                ((EventPublisher) this.owner).publish(this.timestamp, this.tertiaryValue, (String) this.stringValue, (String) this.secondaryValue);
                return;
            }
            default: {
                Bundle bundle = (Bundle) this.stringValue;
                // Removing screen_name and screen_class keeps them out of the screen_view
                // parameters; a null bundle is passed on as null.
                if (bundle != null) {
                    bundle.remove("screen_name");
                    bundle.remove("screen_class");
                }
                ScreenTracker screenTracker = (ScreenTracker) this.owner;
                Bundle eventParams = screenTracker.getAnalytics().buildEventParams("screen_view", bundle, null, false);
                ScreenEvent nextScreen = (ScreenEvent) this.tertiaryValue;
                // secondaryValue is passed as the first screen and tertiaryValue as the next one,
                // with true as the fourth argument.
                screenTracker.trackScreen((ScreenEvent) this.secondaryValue, nextScreen, this.timestamp, true, eventParams);
                return;
            }
        }
    }
}
