// Stand-in for Compose foundation's focus requester node (renamed): a modifier node.
package w

open class B_2 : T.k_2()
