// Stand-ins for play-services' telemetry client (renamed zap) and its service proxy (zai).
package G3

import android.os.IBinder

class d_2 : com.google.android.gms.common.internal.f_2()

class a_2(remote: IBinder, descriptor: String) : O3.a_2(remote, descriptor)
