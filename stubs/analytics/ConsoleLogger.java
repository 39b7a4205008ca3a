// Stand-in for the measurement SDK's log monitor (renamed): warn and error channels writing to the Android log.
package analytics;

import android.util.Log;

public class ConsoleLogger {
    public final Channel warn = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    public static LogValue value(Object value) { return new LogValue(value); }

    public static class Channel {
        private final int priority;

        Channel(int priority) { this.priority = priority; }

        public void log(LogValue a, String message, Object b) {
            Log.println(priority, "FA", message + ": " + a + ", " + b);
        }

        public void logWithArgs(String message, LogValue a, LogValue b, LogValue c) {
            Log.println(priority, "FA", message + ": " + a + ", " + b + ", " + c);
        }
    }
}
