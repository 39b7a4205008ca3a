// Stand-in for the installations SDK's singleton store (FirebaseInstallations.getInstance()), not served here.
package settings

class SettingsStore

object SettingsStoreProvider {
    private val instance = SettingsStore()

    @JvmStatic
    fun create(): SettingsStore = instance
}
