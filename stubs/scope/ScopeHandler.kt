// Stand-in for a GMA-shaded ExoPlayer type (renamed; the HTTP data source's request properties): type only.
package scope

interface ScopeHandler
