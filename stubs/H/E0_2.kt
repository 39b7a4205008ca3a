// Stand-ins for Compose runtime's SnapshotMutableIntState and its state record (renamed): c = the first record, g = set the value.
package H

class E0_2(var c: Int)

class IntState(value: Int) {
    val c = E0_2(value)

    fun g(value: Int) {
        c.c = value
    }
}
