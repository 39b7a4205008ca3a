// Stand-in for Glide's ResourceDecoderRegistry.Entry (renamed): a data class and the resource class it decodes to.
package mapping

class ClassMapping(@JvmField val fromClass: Class<*>, @JvmField val toClass: Class<*>)
