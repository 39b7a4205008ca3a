// Stand-in for Remote Config's config container: the values of one fetch, with its rollouts metadata.
package rcconfig

import org.json.JSONArray
import org.json.JSONObject

class ConfigSnapshot(
    @JvmField val configs: JSONObject,
    @JvmField val fetchTime: Long = 0L,
    @JvmField val rolloutMetadata: JSONArray = JSONArray(),
)
