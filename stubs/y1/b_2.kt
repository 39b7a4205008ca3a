// Stand-in for DataStore's PreferenceDataStoreSingletonDelegate (renamed): a = its name.
package y1

class b_2(@JvmField val a: String)
