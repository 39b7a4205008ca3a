// Stand-in for a GMA internal value type (renamed, role unknown): type only.
package com.google.android.gms.internal.ads

class Vz
