// Merged holder (renamed): Compose's stringResource (E), beside the game's own screen composables.
package com.bumptech.glide

import H.p_2

object c_2 {
    @JvmStatic
    fun E(id: Int, composer: p_2): String = composer.parent.context.getString(id)
}
