// Stand-in for Compose's Composer.Empty marker: what rememberedValue gives for a slot not yet written.
package app.compose

class ComposerEmpty internal constructor()

object ComposerDefaults {
    @JvmField val EMPTY = ComposerEmpty()
}
