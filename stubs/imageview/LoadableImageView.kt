// Stand-in for DivKit's LoadableImage: type only.
package imageview

interface LoadableImageView
