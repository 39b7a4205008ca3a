// Stand-ins for play-services internals (renamed): RemoteCall (e_2.v = accept), BaseGmsClient (f_2, service), TelemetryData (p_2).
package com.google.android.gms.common.internal

import android.os.Parcel
import android.os.Parcelable

interface e_2 {
    fun v(client: Any?, completion: Any?)
}

open class f_2 {
    @JvmField var service: Any? = null
}

class p_2(@JvmField val a: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a)
    }
}
