// Stand-in for an R8 holder relocated into Glide's package: Compose's throwIllegalStateExceptionForNullCheck.
package com.bumptech.glide

object e_2 {
    fun I(message: String): Nothing = throw IllegalStateException(message)
}
