// Renamed DivKit DivPagerView: the same class as widget.DivPagerContainer.
package pager

typealias PagerLayout = widget.DivPagerContainer
