// Stand-in for Google Mobile Ads' FullScreenContentCallback: told when a full-screen ad is shown and dismissed.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
}
