// Stand-in for lifecycle's MutableLiveData under a renamed name: f sets the value.
package androidx.lifecycle

class E_2<T> : MutableLiveData<T>() {
    fun f(value: T) = setValue(value)
}
