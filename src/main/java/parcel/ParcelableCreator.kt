/*
 * Rebuilds parcelled objects for the kind given at construction. createFromParcel and newArray
 * switch on the same kinds, and the result is cast unchecked to T, so a creator must be used only
 * with the type that matches its kind.
 */
package parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.analytics.events.EventParams
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.torvivia.widget.ad.CarouselAdChildItem
import com.torvivia.widget.ad.CarouselAdItem
import com.torvivia.widget.ad.CarouselAdItemMeta

/**
 * One creator for several Parcelables, chosen by kind: 15 = EventParams (SafeParcel fields, bundle in
 * field 2), 26/27/28 = the carousel items, read back in the order their writeToParcel writes.
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        15 -> {
            // validateObjectHeader returns this object's end position, and fields are read until
            // that position.
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var bundle: Bundle? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                if (SafeParcelReader.getFieldId(header) == 2) {
                    bundle = SafeParcelReader.createBundle(parcel, header)
                } else {
                    // Fields other than 2 are skipped by the length in their header, so the
                    // bundle's place among the fields does not matter. With no field 2, the bundle
                    // stays null.
                    SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            // Throws if the reads did not stop exactly at the object's end.
            SafeParcelReader.ensureAtEnd(parcel, end)
            EventParams(bundle)
        }
        26 -> CarouselAdChildItem(parcel.readString()!!, parcel.readString()!!)
        // A count comes first, then that many children, then a flag int where 0 means no meta
        // follows.
        27 -> CarouselAdItem(
            List(parcel.readInt()) { CarouselAdChildItem.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else CarouselAdItemMeta.CREATOR.createFromParcel(parcel)
        )
        28 -> CarouselAdItemMeta(parcel.readString())
        else -> throw IllegalArgumentException("No creator of kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        15 -> arrayOfNulls<EventParams>(size)
        26 -> arrayOfNulls<CarouselAdChildItem>(size)
        27 -> arrayOfNulls<CarouselAdItem>(size)
        28 -> arrayOfNulls<CarouselAdItemMeta>(size)
        else -> throw IllegalArgumentException("No creator of kind $kind")
    } as Array<T?>
}
