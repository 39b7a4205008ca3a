// Stand-in for Koin's InstanceContext (renamed): the real one.
package U0

typealias f_2 = org.koin.core.instance.InstanceContext
