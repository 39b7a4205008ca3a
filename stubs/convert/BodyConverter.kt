// Stand-in for Retrofit's Converter.
package convert

interface BodyConverter {
    fun convert(value: Any?): Any?
}
