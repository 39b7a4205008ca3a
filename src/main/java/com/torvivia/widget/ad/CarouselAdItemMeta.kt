/*
 * Carries optional carousel metadata, a nullable thumbnail URL read from JSON and parcelled as a
 * single string that may be null.
 */
package com.torvivia.widget.ad

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator
import com.google.gson.annotations.SerializedName

data class CarouselAdItemMeta(
    @field:SerializedName("thumbnail")
    private val imageUrl: String?
) : Parcelable {
    fun getImageUrl(): String? = imageUrl

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselAdItemMeta> = ParcelableCreator(28)
    }
}
