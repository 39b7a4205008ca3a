package repository

import com.torvivia.widget.ad.CarouselAdChildItem
import com.torvivia.widget.ad.CarouselAdItem
import com.torvivia.widget.ad.CarouselAdItemMeta
import common.AppRegistry
import org.json.JSONArray
import org.json.JSONException

/** The carousel's items, read from the remote config's `carousel_ad_items` JSON array. */
object CarouselAdRepository {
    /** Parses the items; an item without children or meta gets the data class's defaults, bad JSON gives none. */
    fun fetchItems(): List<CarouselAdItem> {
        val defaults = CarouselAdItem()
        // Any JSONException, including one from an element that is not an object, empties the
        // whole list, not just that item.
        return try {
            val array = JSONArray(AppRegistry.getRemoteConfig().getString("carousel_ad_items"))
            List(array.length()) { i ->
                val item = array.getJSONObject(i)
                // An empty children array gives an empty list. The defaults apply only when the
                // key is absent.
                val children = item.optJSONArray("children")?.let { list ->
                    List(list.length()) { list.getJSONObject(it).run { CarouselAdChildItem(optString("thumbnail"), optString("cta")) } }
                }
                // isNull is true both for a missing key and for JSON null, so either gives a null
                // thumbnail.
                val meta = item.optJSONObject("meta_data")?.let { CarouselAdItemMeta(if (it.isNull("thumbnail")) null else it.getString("thumbnail")) }
                CarouselAdItem(children ?: defaults.getChildren(), meta ?: defaults.getMeta())
            }
        } catch (e: JSONException) {
            emptyList()
        }
    }
}
