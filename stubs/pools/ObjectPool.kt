// Stand-in name for androidx.core's Pools.Pool (renamed): the real interface.
package pools

typealias ObjectPool = androidx.core.util.Pools.Pool<Any>
