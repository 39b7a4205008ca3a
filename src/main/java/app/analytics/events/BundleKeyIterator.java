/*
 * Walks the keys of an EventParams bundle as strings, without allowing removal.
 */
package app.analytics.events;

import java.util.Iterator;

public final class BundleKeyIterator implements Iterator {
    public final Iterator keys;

    public BundleKeyIterator(EventParams eventParams) {
        // The key iterator is taken once at construction from the bundle's key set.
        this.keys = eventParams.params.keySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return (String) this.keys.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal is refused, so iterating cannot change the wrapped bundle.
        throw new UnsupportedOperationException("Remove not supported");
    }
}
