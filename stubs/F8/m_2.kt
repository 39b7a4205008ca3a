// Stand-in for OkHttp's RealConnectionPool (renamed; built as ConnectionPool(): 5 idle connections, keep-alive 5 units): idle connections by the time they went idle.
package F8

import java.util.concurrent.TimeUnit

class m_2(@JvmField val a: E8.d_2, timeUnit: TimeUnit) {
    @JvmField val keepAliveNs = timeUnit.toNanos(5)
    @JvmField val idleAt = ArrayList<Long>()

    fun put(idleAtNs: Long) {
        idleAt.add(idleAtNs)
    }

    // Evicts the longest-idle connection when it outlived the keep-alive or more than 5 are idle (returns 0);
    // else returns the nanoseconds until it would, or -1 with no connections.
    fun cleanup(now: Long): Long {
        val oldest = idleAt.minOrNull() ?: return -1
        val idle = now - oldest
        if (idle >= keepAliveNs || idleAt.size > 5) {
            idleAt.remove(oldest)
            return 0
        }
        return keepAliveNs - idle
    }
}
