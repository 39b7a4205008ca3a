package com.torvivia.widget.ad

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator
import v5.JsonKey

/**
 * Optional carousel metadata holding only a thumbnail URL, which may be null.
 */
data class CarouselAdItemMeta(
    @field:JsonKey("thumbnail")
    private val imageUrl: String?
) : Parcelable {
    fun getImageUrl(): String? = imageUrl

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so a missing thumbnail is parcelled as null.
        dest.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselAdItemMeta> = ParcelableCreator(28)
    }
}
