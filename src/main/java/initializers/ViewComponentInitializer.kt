package initializers

import androidx.recyclerview.widget.RecyclerView
import autoscroll.AutoScrollManager

/** Builds a view's lazily made helpers; kind 1 is the auto-scroller of a carousel. */
class ViewComponentInitializer(private val kind: Int, private val view: RecyclerView) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Any other kind throws, so callers must pass 1.
        1 -> AutoScrollManager(view)
        else -> throw IllegalArgumentException("No component of kind $kind")
    }
}
