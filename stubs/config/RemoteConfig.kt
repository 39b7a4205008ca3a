// Stand-in for Firebase Remote Config (not served here): defaults from the app's defaults file, an active
// cache that activation fills, and typed reads that try active values, then defaults. No server is called.
package config

import android.content.Context
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import rcconfig.CachedConfigStore
import rcconfig.ConfigSnapshot

class RemoteConfig {
    @JvmField
    val valueHandler = ConfigValueHandler(CachedConfigStore(), CachedConfigStore())

    /** Reads a defaults file in the `<defaultsMap><entry><key/><value/></entry></defaultsMap>` form. */
    fun setDefaults(context: Context, xmlResId: Int) {
        val defaults = JSONObject()
        val parser = context.resources.getXml(xmlResId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> key?.let { defaults.put(it, parser.text) }
                }
            }
        }
        valueHandler.defaultCache.put(ConfigSnapshot(defaults))
    }

    fun activate(values: JSONObject) {
        valueHandler.activeCache.put(ConfigSnapshot(values))
    }

    fun getString(key: String): String = read(key, "String") { it } ?: ""

    /** Skips a value that can't be read as a number, as if the cache had none. */
    fun getLong(key: String): Long = read(key, "Long") { it.toLongOrNull() } ?: 0L

    /** The first value, active then default, that [parse] reads; else logs it missing. */
    private inline fun <T : Any> read(key: String, type: String, parse: (String) -> T?): T? {
        for (cache in listOf(valueHandler.activeCache, valueHandler.defaultCache)) {
            val configs = cache.getCached()?.configs ?: continue
            if (configs.has(key)) parse(configs.getString(key))?.let { return it }
        }
        ConfigValueHandler.logMissingValue(key, type)
        return null
    }
}
