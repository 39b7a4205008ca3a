// Stand-in for constraintlayout-compose's VerticalAnchor (renamed): the target's id and the anchor's index.
package layout

class AnchorInfo(@JvmField val name: Any, @JvmField val index: Int)
