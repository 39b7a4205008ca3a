// Stand-in for the measurement SDK's script-runtime callback (renamed): builds a scope from a value.
package com.google.android.gms.internal.measurement

import scope.Scope

interface C_2 {
    fun d(value: o_2): Scope
}
