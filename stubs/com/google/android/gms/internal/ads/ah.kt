// Stand-in for GMA's AdWebView load listener (renamed).
package com.google.android.gms.internal.ads

interface ah {
    fun zza(success: Boolean, code: Int, description: String?, failingUrl: String?)
}
