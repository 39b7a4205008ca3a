// Stand-in for an R8-merged lambda (renamed); kind 22 is Glide's FactoryPools.Factory that makes SHA-256 digest containers.
package factories

import com.bumptech.glide.util.pool.FactoryPools
import digests.DigestContainer
import java.security.MessageDigest

class DispatchFactory(@JvmField val kind: Int) : FactoryPools.Factory<DigestContainer> {
    /**
     * kind is ignored here: every kind makes a SHA-256 container.
     */
    override fun create(): DigestContainer = DigestContainer(MessageDigest.getInstance("SHA-256"))
}
