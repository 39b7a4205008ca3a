// Stand-in for DivKit's Div2ImageStubProvider.STUB: type and instance only.
package imagecore

class PlaceholderProvider {
    companion object {
        @JvmField
        val INSTANCE = PlaceholderProvider()
    }
}
