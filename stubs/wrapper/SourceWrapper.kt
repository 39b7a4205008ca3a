// Stand-in for an unidentified SDK wrapper: holds a source and its variant.
package wrapper

class SourceWrapper(val source: content.ContentSource, val variant: Int)
