// Stand-in for Glide's Resource (renamed): the real interface.
package divresource

typealias HeldResource = com.bumptech.glide.load.engine.Resource<*>
