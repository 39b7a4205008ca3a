/*
 * Holds one carousel entry read from the JSON keys thumbnail and cta, exposed through getters and
 * written to a Parcel as two strings, image URL first, which the creator must read back in that
 * same order.
 */
package com.torvivia.widget.ad

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator
import com.google.gson.annotations.SerializedName

data class CarouselAdChildItem(
    @field:SerializedName("thumbnail")
    private val imageUrl: String,
    @field:SerializedName("cta")
    private val ctaUrl: String
) : Parcelable {
    fun getCtaUrl() = ctaUrl

    fun getImageUrl() = imageUrl

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(ctaUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselAdChildItem> = ParcelableCreator(26)
    }
}
