// Stand-in for play-services' BaseGmsClient.BaseOnConnectionFailedListener (renamed).
package com.google.android.gms.common.internal

import connection.ConnectionStatus

interface c_2 {
    fun h(status: ConnectionStatus)
}
