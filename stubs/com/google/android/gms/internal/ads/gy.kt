// Stand-in for a Google Mobile Ads internal (R8-merged mediation ad callback wrapper): holds its listener.
package com.google.android.gms.internal.ads

class gy(@JvmField val a: Int, @JvmField val b: Yb?)
