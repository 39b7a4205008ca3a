// Stand-in for an unidentified SDK action: perform() runs it.
package action

fun interface Action {
    fun perform()
}
