// Stand-in for the measurement SDK's screen service (renamed): current screen name and event, and its task runner's initialized check.
package app.analytics.events;

public class MeasurementService {
    public String currentScreenName;
    public ScreenEvent currentScreen;
    private final TaskRunner taskRunner = new TaskRunner();

    public TaskRunner getTaskRunner() { return taskRunner; }

    public static class TaskRunner {
        public boolean initialized;

        public void checkInitialized() {
            if (!initialized) throw new IllegalStateException("Not initialized");
        }
    }
}
