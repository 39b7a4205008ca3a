// Stand-in for the measurement SDK's log argument wrapper (renamed): holds a value.
package analytics;

public final class LogValue {
    private final Object value;

    public LogValue(Object value) { this.value = value; }

    @Override
    public String toString() { return String.valueOf(value); }
}
