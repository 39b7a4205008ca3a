// Stand-in for play-services-appset's internal storage exception: thrown when the app set ID store fails.
package app.ads.adapter

class AppSetStorageException(message: String) : Exception(message)
