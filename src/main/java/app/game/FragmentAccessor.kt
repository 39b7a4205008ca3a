package app.game

import androidx.fragment.app.Fragment

/**
 * Supplies, chosen by [kind], the fragment's arguments, its activity or the fragment itself.
 * - 0 → fragment.arguments
 * - 1 → fragment.requireActivity()
 * - 2 → fragment
 * - 3 → fragment.requireActivity()
 */
internal class FragmentAccessor(
    private val kind: Int,
    private val owner: Fragment,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 fails fast when the fragment was created without arguments.
            0 -> owner.arguments
                ?: error("Fragment ${owner} has null arguments")
            // Kinds 1 and 3 throw if the fragment is not attached to an activity.
            1 -> owner.requireActivity()
            2 -> owner
            3 -> owner.requireActivity()
            else -> owner
        }
    }
}
