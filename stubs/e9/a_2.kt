// Koin's ParametersHolder under its renamed name.
package e9

typealias a_2 = org.koin.core.parameter.ParametersHolder
