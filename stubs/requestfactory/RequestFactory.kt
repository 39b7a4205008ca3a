// Stand-in for an outside R8-merged class holding Crashlytics' HttpRequestFactory (kind 11 unknown): holds its kind.
package requestfactory

class RequestFactory(@JvmField val kind: Int)
