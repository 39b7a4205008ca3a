/*
 * Groups carousel children with optional metadata, read from the children and meta_data keys;
 * missing values default to an empty list and null.
 */
package com.torvivia.widget.ad

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator
import com.google.gson.annotations.SerializedName

data class CarouselAdItem(
    @field:SerializedName("children")
    private val children: List<CarouselAdChildItem> = emptyList(),
    @field:SerializedName("meta_data")
    private val meta: CarouselAdItemMeta? = null
) : Parcelable {
    fun getChildren() = children

    fun getMeta() = meta

    override fun describeContents() = 0

    /**
     * Layout: child count, each child's two strings inline, then a 0 or 1 flag with meta following
     * only after 1. Two children and no meta write 2, four strings, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(children.size)
            for (child in children) {
                child.writeToParcel(this, flags)
            }
            if (meta == null) {
                writeInt(0)
            } else {
                writeInt(1)
                meta.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CarouselAdItem> = ParcelableCreator(27)
    }
}
