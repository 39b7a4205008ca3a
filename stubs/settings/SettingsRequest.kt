// Stand-in for Crashlytics' SettingsRequest: the values sent with a settings call.
package settings

class SettingsRequest(
    @JvmField val googleAppId: String?,
    @JvmField val deviceModel: Any?,
    @JvmField val osBuildVersion: Any?,
    @JvmField val osDisplayVersion: Any?,
    @JvmField val installIdProvider: Any?,
    @JvmField val instanceId: Any?,
    @JvmField val displayVersion: Any?,
    @JvmField val buildVersion: Any?,
    @JvmField val source: Int
)
