// Stand-in for a GMA internal wrapper factory (renamed, role unknown): passes the value on.
package com.google.android.gms.internal.ads

object Fz {
    @JvmStatic
    fun r(value: Vz): Any? = value
}
