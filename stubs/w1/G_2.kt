// Stand-ins for DataStore's SingleProcessDataStore (renamed): a_5 = produceFile, j = active file paths, k = their lock; and a DataStore-package type i_2.
package w1

class G_2(val a_5: () -> Any?) {
    companion object {
        val j: MutableSet<String> = LinkedHashSet()
        val k = Any()
    }
}

class i_2
