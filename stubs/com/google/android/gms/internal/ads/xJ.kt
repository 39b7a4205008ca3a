// Stand-in for a Google Mobile Ads internal value type (renamed).
package com.google.android.gms.internal.ads

open class xJ
