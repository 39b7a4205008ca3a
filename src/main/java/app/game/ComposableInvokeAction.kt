/*
 * Acts as a function of a composer and an int that, when invoked, calls back into the stored
 * target chosen by caseIndex. It passes the composer along with the stored flags with bit 0 set;
 * the incoming changed argument is not used.
 */
package app.game

import H.p_2 as Composer
import H.d_2.N as updateChangedFlags
import com.torvivia.kukukube.presentation.game.GameFragment

/**
 * Restart lambda for composables.
 * Variant 0 re-invokes GameFragment.GameContent, any other variant the screen that takes navigateUp.
 */
class ComposableInvokeAction(
    private val changedFlags: Int,
    private val caseIndex: Int,
    private val target: Any
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // A caseIndex of 0 requires target to be a GameFragment, or the cast throws
                // ClassCastException.
                val fragment = target as GameFragment
                // Setting bit 0 turns stored flags of 6 into 7 before conversion.
                fragment.GameContent(updateChangedFlags(changedFlags or 1), composer)
            }
            else -> {
                // Any non-zero caseIndex requires target to be a no-argument function.
                @Suppress("UNCHECKED_CAST") 
                val navigateUp = target as Function0<Unit>
                com.bumptech.glide.c_2.a(navigateUp, composer, updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
