/*
 * Writes each carousel item to a Parcel and reads it back through CREATOR, expecting an equal item
 * both with and without its meta.
 */
package com.torvivia.widget.ad

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CarouselParcelTest {
    @Test
    fun itemsRoundTripWithAndWithoutMeta() {
        val children = listOf(CarouselAdChildItem("i1", "c1"), CarouselAdChildItem("i2", "c2"))
        for (item in listOf(CarouselAdItem(children, CarouselAdItemMeta("t")), CarouselAdItem(children))) {
            val parcel = Parcel.obtain()
            item.writeToParcel(parcel, 0)
            // Rewinds to the start, so createFromParcel reads what writeToParcel wrote.
            parcel.setDataPosition(0)
            assertEquals(item, CarouselAdItem.CREATOR.createFromParcel(parcel))
            parcel.recycle()
        }
    }
}
