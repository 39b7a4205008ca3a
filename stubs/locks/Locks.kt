// Stand-ins for Glide's DiskCacheWriteLocker.WriteLock and WriteLockPool (renamed): a counted lock and a queue of spare ones.
package locks

import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class KeyedLock {
    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    var interestedThreads = 0
}

class LockPool(@JvmField val kind: Int) {
    @JvmField
    val queue: Queue<KeyedLock> = ArrayDeque()
}
