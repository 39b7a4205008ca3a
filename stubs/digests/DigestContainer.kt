// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer (private there): a pooled MessageDigest.
package digests

import com.bumptech.glide.util.pool.FactoryPools
import com.bumptech.glide.util.pool.StateVerifier
import java.security.MessageDigest

class DigestContainer(@JvmField val digest: MessageDigest) : FactoryPools.Poolable {
    private val verifier = StateVerifier.newInstance()

    override fun getVerifier(): StateVerifier = verifier
}
