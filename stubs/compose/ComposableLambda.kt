// Stand-in for Compose's ComposableLambdaImpl (renamed): runs its block inside a restart group under its key.
package compose

import H.p_2

class ComposableLambda(private val key: Int, private val block: (p_2, Int) -> Any?, tracked: Boolean) : (p_2, Int) -> Any? {
    override fun invoke(composer: p_2, changed: Int): Any? {
        val result = block(composer.startRestartGroup(key), changed)
        composer.endRestartGroup().updateScope { c, f -> invoke(c, f) }
        return result
    }
}
