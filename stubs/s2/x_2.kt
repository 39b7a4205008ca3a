// Stand-in for WorkManager's Logger access (renamed): d() gets it, a() logs at debug level through the real Logger.
package s2

import androidx.work.Logger

class x_2 private constructor() {
    fun a(tag: String, message: String) = Logger.get().debug(tag, message)

    companion object {
        private val instance = x_2()

        @JvmStatic
        fun d() = instance
    }
}
