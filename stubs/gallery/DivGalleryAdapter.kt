// Stand-in for DivKit's DivGalleryAdapter: a visibility-aware collection adapter.
package gallery

import divitems.ItemEntry
import divmodel.Visibility

abstract class DivGalleryAdapter : VisibilityAdapter() {
    fun refresh() = items.forEachIndexed { i, item ->
        (item as? ItemEntry)?.let { updateVisibility(i, it.div.value().getVisibility().evaluate(it.resolver) as Visibility) }
    }
}
