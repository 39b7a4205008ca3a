// Stand-in for the measurement SDK's trigger-URI parcel (renamed): its source and timestamp.
package analytics;

public final class PendingUri {
    public final int source;
    public final long timestamp;

    public PendingUri(int source, long timestamp) {
        this.source = source;
        this.timestamp = timestamp;
    }
}
