// Stand-in for Compose UI's DragAndDropEvent: holds the platform drag event.
package events

class DragEventHolder(@JvmField val event: Any?)
