// Stand-in name for a DataStore actor's onComplete function.
package store

typealias CompletionCallback = (Throwable?) -> Unit
