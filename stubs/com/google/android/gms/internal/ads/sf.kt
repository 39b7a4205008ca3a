// Stand-in for GMA's executors holder (renamed): g a background pool, f runs work on the calling thread.
package com.google.android.gms.internal.ads

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object sf {
    @JvmField
    val f: Executor = Executor { it.run() }

    @JvmField
    val g: rf = object : rf, Executor by Executors.newCachedThreadPool() {}
}
