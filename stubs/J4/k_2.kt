// Stand-in for DivKit's Evaluator (renamed into a Crashlytics package): l evaluates through the given function.
package J4

class k_2(private val eval: (U6.Evaluable) -> Any?) {
    fun l(evaluable: U6.Evaluable): Any? = eval(evaluable)
}
