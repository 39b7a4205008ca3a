// Stand-in for androidx.collection's IntObjectMap as Compose reads it inline: the real map with its slot arrays.
package capture;

import androidx.collection.MutableIntObjectMap;

public final class NodeMap<V> {
    public final MutableIntObjectMap<V> map = new MutableIntObjectMap<>();

    public int[] getKeys() { return map.keys; }

    public Object[] getValues() { return map.values; }

    public long[] getMetadata() { return map.metadata; }

    public V get(int key) { return map.get(key); }
}
