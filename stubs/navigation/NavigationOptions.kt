// Stand-in name for androidx.navigation's NavOptions (renamed): the real class.
package navigation

typealias NavigationOptions = androidx.navigation.NavOptions
