// Stand-ins for Compose ui's focus functions (renamed): B = requestFocus, i = findChildCorrespondingToFocusEnter over the child chain, g_2.k = the { requestFocus() } lambda.
package Y

object c_2 {
    fun B(node: p_2): Boolean {
        node.focused = node.n0().a
        return node.focused
    }

    /**
     * The direction is ignored here, while Compose uses it to choose the child.
     */
    fun i(node: p_2, direction: Int, onFound: (p_2) -> Boolean): Boolean =
        generateSequence(node.g) { it.g }.filterIsInstance<p_2>().firstOrNull { it.n0().a }?.let(onFound) ?: false
}

object g_2 {
    val k: (p_2) -> Boolean = { c_2.B(it) }
}
