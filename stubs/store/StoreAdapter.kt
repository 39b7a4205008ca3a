// Stand-in for an unidentified adapter over a DataStore-package object: holds it.
package store

class StoreAdapter(val store: w1.i_2)
