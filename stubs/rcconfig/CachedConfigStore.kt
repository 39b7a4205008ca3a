// Stand-in for Remote Config's config cache client: holds the last stored snapshot in memory.
package rcconfig

class CachedConfigStore {
    @Volatile
    private var cached: ConfigSnapshot? = null

    fun getCached(): ConfigSnapshot? = cached

    fun put(snapshot: ConfigSnapshot) {
        cached = snapshot
    }
}
