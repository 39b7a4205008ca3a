// Stand-in for GMA's merged mediation ad callback wrapper (renamed): holds its kind and listener.
package com.google.android.gms.internal.ads

class j5_2(@JvmField val a: Int, @JvmField val b: Any?)
