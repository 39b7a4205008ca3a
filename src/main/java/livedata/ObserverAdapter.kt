package livedata

import androidx.lifecycle.Observer

/** Passes each observed value to [callback]. */
class ObserverAdapter(private val kind: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The callback's return value is dropped.
        callback(value)
    }
}
