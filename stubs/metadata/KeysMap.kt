// Stand-in for Crashlytics' internal KeysMap: holds custom keys.
package metadata

class KeysMap {
    val keys = HashMap<String, String>()
}
