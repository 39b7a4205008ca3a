// Stand-in for datatransport's CctBackendFactory (standing for the merged BackendFactory): made reflectively by name.
package com.google.android.datatransport.cct

open class CctBackendFactory
