// Merged holder (renamed): Compose's painterResource (Y), beside the game's own board composable.
package Z7

import androidx.core.content.ContextCompat
import H.p_2

object a_2 {
    @JvmStatic
    fun Y(id: Int, composer: p_2): f0.b_2 = f0.b_2(ContextCompat.getDrawable(composer.parent.context, id)!!)
}
