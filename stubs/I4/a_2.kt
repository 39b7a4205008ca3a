// Stand-in for Crashlytics' BreadcrumbSource (renamed): a = registerBreadcrumbHandler.
package I4

interface a_2 {
    fun a(handler: J4.p_2?)
}
