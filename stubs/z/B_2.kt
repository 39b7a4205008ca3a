// Stand-in for Compose's RowScope instance (renamed): the scope a button's content runs in.
package z

object B_2
