package timers

import androidx.lifecycle.MutableLiveData

/** Carries the back-press decision whether to ask before leaving. */
class CountdownTimer : MutableLiveData<Boolean>() {
    fun post(value: Boolean) = postValue(value)
}
