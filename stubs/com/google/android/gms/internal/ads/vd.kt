// Stand-in for DataStore's SimpleActor, R8-merged under an obfuscated name: holds its message queue.
package com.google.android.gms.internal.ads

class vd(@JvmField val e: Any?)
