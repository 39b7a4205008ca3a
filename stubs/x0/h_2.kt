// Stand-in for Compose ui's SemanticsConfiguration (renamed): c merges descendants, d clears them.
package x0

class h_2 {
    @JvmField var c = false
    @JvmField var d = false
}
