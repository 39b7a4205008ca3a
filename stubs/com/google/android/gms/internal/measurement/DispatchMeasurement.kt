// Stand-ins for measurement interpreter internals (renamed) used by app.dispatch.TaskDispatcher: event, params, values, callables.
package com.google.android.gms.internal.measurement

import app.dispatch.ServiceDispatcher

class c_2(@JvmField var b: d_2)

open class d_2 : Cloneable {
    public override fun clone(): Any = super.clone()
}

class h_2(@JvmField val b: Any?)

class a3(@JvmField val a: c_2)

fun interface p_2 {
    fun c(context: ServiceDispatcher, args: List<a3>): Any?
}

object X1_2 {
    @JvmStatic
    fun k(value: Any?): Int = (value as Number).toInt()
}
