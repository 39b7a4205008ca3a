// Stand-in for the measurement SDK's preferences (renamed): the stored trigger-URI sources and their timestamps.
package analytics;

import android.os.Bundle;
import android.util.SparseArray;

public class EventStore {
    public final BundlePref uriSourcesPref = new BundlePref();

    public SparseArray<Long> uriSourceTimestamps() {
        SparseArray<Long> out = new SparseArray<>();
        Bundle bundle = uriSourcesPref.value;
        if (bundle != null) {
            int[] sources = bundle.getIntArray("uriSources");
            long[] timestamps = bundle.getLongArray("uriTimestamps");
            for (int i = 0; i < sources.length; i++) out.put(sources[i], timestamps[i]);
        }
        return out;
    }

    public static class BundlePref {
        public Bundle value;

        public void put(Bundle bundle) { value = bundle; }
    }
}
