/*
 * Wraps a Bundle of event parameters as an iterable safe-parcelable object. Iteration yields the
 * bundle's keys through BundleKeyIterator. Parceling writes a copy of the bundle as field 2
 * between an object header and its finish call.
 */
package app.analytics.events;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Iterator;

public final class EventParams extends AbstractSafeParcelable implements Iterable {
    public static final Parcelable.Creator<EventParams> CREATOR = new parcel.ParcelableCreator(15);
    public final Bundle params;

    public EventParams(Bundle bundle) {
        this.params = bundle;
    }

    public final Double getDoubleValue() {
        // Bundle.getDouble returns 0.0 when "value" is missing or not a double, so an absent value
        // reads as 0.0, never null.
        return Double.valueOf(this.params.getDouble("value"));
    }

    public final Bundle copyParams() {
        // Returns a new Bundle with the same mappings, so a caller can add or remove keys without
        // changing params.
        return new Bundle(this.params);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new BundleKeyIterator(this);
    }

    @Override
    public final String toString() {
        return this.params.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header returned here must be passed to finishObjectHeader once all fields are
        // written.
        int header = serialization.ParcelWriter.beginObjectHeader(20293, parcel);
        serialization.ParcelWriter.writeBundle(parcel, 2, copyParams());
        serialization.ParcelWriter.finishObjectHeader(header, parcel);
    }
}
