// Stand-in for navigation's NavBackStackEntry (renamed).
package backstack

class BackStackEntry
