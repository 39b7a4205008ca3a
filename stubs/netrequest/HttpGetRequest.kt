// Stand-in for Crashlytics' HttpGetRequest: its headers.
package netrequest

class HttpGetRequest {
    @JvmField
    val headers: MutableMap<String, String> = HashMap()
}
