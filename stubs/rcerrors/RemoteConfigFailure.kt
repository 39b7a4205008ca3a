// Stand-in for Remote Config's FirebaseRemoteConfigClientException.
package rcerrors

class RemoteConfigFailure(message: String, cause: Throwable) : Exception(message, cause)
