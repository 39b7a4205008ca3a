// Stand-in for Glide's FactoryPools (renamed): create = threadSafe(size, factory), the real pool.
package factorypools

import com.bumptech.glide.util.pool.FactoryPools
import factories.DispatchFactory

object PoolFactory {
    @JvmStatic
    fun create(size: Int, factory: DispatchFactory): Any? = FactoryPools.threadSafe(size, factory)
}
