// Stand-in for Crashlytics' UserMetadata.SerializeableKeysMap (renamed): the marked keys and the queued write.
package app.div.view

import metadata.KeysMap
import session.UserMetadata
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class KeysMapHolder(val owner: UserMetadata, val internal: Boolean) {
    val keysRef = AtomicMarkableReference(KeysMap(), false)
    val queuedWrite = AtomicReference<Runnable?>()
}
