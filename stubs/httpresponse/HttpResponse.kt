// Stand-in for Crashlytics' network HttpResponse: code and body.
package httpresponse

class HttpResponse(@JvmField val code: Int, @JvmField val body: String?)
