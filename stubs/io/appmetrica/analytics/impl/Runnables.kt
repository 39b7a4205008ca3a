// Stand-ins for AppMetrica internals (renamed) reached through method-reference runnables: each runs its action.
package io.appmetrica.analytics.impl

class e_2(private val action: Runnable) {
    fun a() = action.run()
}

class h2_2(private val action: Runnable) {
    companion object {
        fun a(h: h2_2) = h.action.run()
    }
}

class m1_2(private val action: Runnable) {
    fun e() = action.run()

    companion object {
        fun a(args: Array<Any?>) {
            for (arg in args) (arg as Runnable).run()
        }
    }
}

class p0_2(private val action: Runnable) {
    fun q() = action.run()
}
