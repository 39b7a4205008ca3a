package timers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Carries the back-press decision whether to ask before leaving. Each decision reaches an observer once, so a
 * home view created later (back from the game) does not act on an old back press.
 */
class CountdownTimer : MutableLiveData<Boolean>() {
    /**
     * One flag for all observers, so only the first observer to see a value acts on it.
     */
    private var pending = false

    fun post(value: Boolean) = postValue(value)

    override fun setValue(value: Boolean?) {
        pending = true
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Boolean>) {
        super.observe(owner) {
            // LiveData replays its last value to a new observer. The flag drops that replay once
            // the value has been handled.
            if (pending) {
                pending = false
                observer.onChanged(it)
            }
        }
    }
}
