// Stand-in for Crashlytics' internal MetaDataStore: stores each session's keys in memory.
package metadata

class MetadataStore {
    val written = HashMap<Pair<String, Boolean>, Map<String, String>>()

    fun writeKeyData(sessionId: String, keys: Map<String, String>, internal: Boolean) {
        written[sessionId to internal] = keys
    }
}
