// Stand-in for Glide's Key (renamed): writeTo = updateDiskCacheKey.
package keys

import java.security.MessageDigest

interface CacheKey {
    fun writeTo(digest: MessageDigest)
}
