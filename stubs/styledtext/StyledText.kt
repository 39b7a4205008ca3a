// Stand-in for Compose's AnnotatedString (renamed): text compared by value.
package styledtext

/**
 * Equality uses text alone; Compose's AnnotatedString also compares its styles and annotations.
 */
data class StyledText(val text: String) {
    override fun toString() = text
}
