// Stand-in for Crashlytics' internal UserMetadata: the session id and its metadata store.
package session

import metadata.MetadataStore

class UserMetadata(val sessionId: String, val store: MetadataStore)
