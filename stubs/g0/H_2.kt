// Stand-in for the Compose owner of a compare-and-increment lambda (renamed): k = expected value, h = the int state.
package g0

class H_2(val k: Int, val h: H.IntState)
