// Stand-in name for androidx FragmentManager (renamed): the real one.
package F1

typealias FragmentManager = androidx.fragment.app.FragmentManager
