// Stand-in for DivKit's BindingContext (renamed): b (resolver) is its expression resolver.
package B6

class k_2(@JvmField val b: u7.h_2) {
    val resolver get() = b
}
