// Stand-in for an unidentified SDK source type, used only as a type.
package content

class ContentSource
