// Stand-in for Compose runtime's readable(record, state) (renamed holder): with no snapshots here, the record given is the current one.
package R

object p_2 {
    fun t(record: Any?, state: Any?): Any? = record
}
