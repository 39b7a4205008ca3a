// Stand-in for an R8-merged class (renamed): static g = constraintlayout-compose HorizontalAnchorable.linkTo with defaults; field c = Crashlytics DevelopmentPlatformProvider's context.
package com.google.android.gms.internal.ads

import P0.c_2
import P0.d_2

class Rl {
    @JvmField
    var c: Any? = null

    companion object {
        // mask bit 2: margin left at its default 0; goneMargin is always its default 0
        @JvmStatic
        fun g(anchorable: c_2.Anchorable, anchor: d_2.Anchor, margin: Float, mask: Int) {
            anchorable.linkTo(anchor, if (mask and 2 != 0) 0f else margin, 0f)
        }
    }
}
