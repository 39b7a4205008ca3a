// Stand-in for play-services' TaskCompletionSource (renamed): a = setResult on the real one.
package W3

import com.google.android.gms.tasks.TaskCompletionSource

class i_2 : TaskCompletionSource<Any?>() {
    fun a(result: Any?) = setResult(result)
}
