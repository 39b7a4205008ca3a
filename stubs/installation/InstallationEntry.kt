// Stand-in for Firebase Installations' PersistedInstallationEntry.
package installation

/**
 * Firebase keeps status as a RegistrationStatus enum, not an Int.
 */
data class InstallationEntry(
    val fid: String?,
    val status: Int,
    val authToken: String?,
    val refreshToken: String?,
    val expiresInSecs: Long,
    val tokenCreationEpochInSecs: Long,
    val fisError: String?
)
