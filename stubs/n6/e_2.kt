// Stand-in for DivKit's TwoWayVariableBinder.Callbacks (renamed): onVariableChanged (b), setViewStateChangeListener (f).
package n6

interface e_2 {
    fun b(value: Any?)
    fun f(listener: E6.L_2?)
}
