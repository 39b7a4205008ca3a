// Stand-in for DivKit's DivGalleryAdapter: a visibility-aware collection adapter.
package gallery

abstract class DivGalleryAdapter : VisibilityAdapter()
