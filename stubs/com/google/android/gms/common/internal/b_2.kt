// Stand-in for GMS BaseGmsClient.BaseConnectionCallbacks (renamed): onConnected / onConnectionSuspended.
package com.google.android.gms.common.internal

import android.os.Bundle

interface b_2 {
    fun l(connectionHint: Bundle?)
    fun j(cause: Int)
}
