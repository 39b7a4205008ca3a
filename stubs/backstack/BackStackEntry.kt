// Stand-in name for navigation's NavBackStackEntry: the real class.
package backstack

typealias BackStackEntry = androidx.navigation.NavBackStackEntry
