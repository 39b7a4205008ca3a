// Stand-in for an unidentified SDK provider: get() gives its instance.
package inject

fun interface InstanceProvider {
    fun get(): Any?
}
