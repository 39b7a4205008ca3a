/*
 * Use cases that wrap the repositories. Two expose the storage repository's shared preferences,
 * one reads the full-screen ad interval from remote config, and ComposeUseCase forwards analytics
 * events to the analytics repository.
 */
package usecase

import android.content.SharedPreferences
import common.AppRegistry
import core.EventLogger
import repository.AnalyticsRepository
import repository.CacheRepository
import repository.InstallationsRepository
import repository.SettingsRepository
import repository.StorageRepository

class LoadSettingsUseCase(@JvmField val repository: SettingsRepository)

class SaveSettingsUseCase(@JvmField val repository: SettingsRepository)

class CheckUseCase(@JvmField val repository: SettingsRepository)

class ResetUseCase

class ValidateUseCase

class FetchUseCase(@JvmField val repository: CacheRepository)

class GetCacheUseCase(@JvmField val repository: StorageRepository) {
    /**
     * Read from the store on each access rather than kept, so it follows the store's lazily built
     * preferences.
     */
    val sharedPreferences: SharedPreferences
        get() = repository.store.getSharedPreferences()
}

class ObserveStorageUseCase(@JvmField val repository: StorageRepository) {
    val sharedPreferences: SharedPreferences
        get() = repository.store.getSharedPreferences()
}

class UpdateUseCase(@JvmField val localDataSource: SettingsRepository) {
    /** Minimum time between two full-screen ads, from remote config. */
    val fullscreenAdInterval = lazy { AppRegistry.getRemoteConfig().getLong("fullscreen_ad_interval_in_millis") }
}

/** Logs analytics events through the analytics repository. */
class ComposeUseCase(
    private val analytics: AnalyticsRepository,
    private val installations: InstallationsRepository,
) : EventLogger {
    /**
     * Lets callers log by calling the use case like a function; invoke and logEvent behave the
     * same.
     */
    operator fun invoke(name: String, params: Map<String, Any?>) = logEvent(name, params)

    override fun logEvent(name: String, params: Map<String, Any?>) {
        analytics.logEvent(name, params)
    }
}

class SyncUseCase(private val repository: CacheRepository, private val logger: ComposeUseCase)
