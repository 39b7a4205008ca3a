// Stand-in for datatransport's TransportBackendDiscovery service: its manifest meta-data names the backends.
package com.google.android.datatransport.runtime.backends

class TransportBackendDiscovery
