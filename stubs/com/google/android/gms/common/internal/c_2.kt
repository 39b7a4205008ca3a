// Stand-in for play-services' BaseGmsClient.BaseOnConnectionFailedListener (renamed).
package com.google.android.gms.common.internal

import com.google.android.gms.common.ConnectionResult

interface c_2 {
    fun h(status: ConnectionResult)
}
