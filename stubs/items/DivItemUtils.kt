// Stand-in for DivKit's DivCollectionItemBuilder.build: the item list its data expression gives.
package items

import expression.Resolver
import model.DivItemList

object DivItemUtils {
    @Suppress("UNCHECKED_CAST")
    fun collectItems(list: DivItemList, resolver: Resolver): List<Any?> = list.data.evaluate(resolver) as List<Any?>
}
