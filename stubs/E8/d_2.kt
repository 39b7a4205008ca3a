// Stand-in for OkHttp's TaskRunner (renamed): h is its shared instance.
package E8

class d_2 {
    companion object {
        @JvmField val h = d_2()
    }
}
