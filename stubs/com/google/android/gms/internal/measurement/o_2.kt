// Stand-in for the measurement SDK's script value type (renamed): type only.
package com.google.android.gms.internal.measurement

interface o_2
