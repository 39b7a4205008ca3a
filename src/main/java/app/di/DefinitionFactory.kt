/*
 * Builds the object for one Koin definition, chosen by the index it was constructed with, and
 * pulls each constructor argument back out of the scope it is handed. Indices 0–2 produce the
 * storage, analytics and settings objects, 3–7 wrap them in repositories, 8–18 build use cases
 * from those repositories, and 19 upward build the screen-level objects from use cases.
 * ModuleConfigurator casts each instance to a Koin Definition, so Koin calls invoke whenever it
 * needs an instance. Each argument comes through get, so requesting one top-level object walks
 * down this chain to its leaves.
 */
package app.di

import settings.SettingsStore
import settings.SettingsStoreProvider
import storage.LocalStorage
import repository.AnalyticsRepository
import repository.CacheRepository
import repository.InstallationsRepository
import repository.SettingsRepository
import repository.StorageRepository
import usecase.CheckUseCase
import usecase.ComposeUseCase
import usecase.FetchUseCase
import usecase.GetCacheUseCase
import usecase.LoadSettingsUseCase
import usecase.ObserveStorageUseCase
import usecase.ResetUseCase
import usecase.SaveSettingsUseCase
import usecase.SyncUseCase
import usecase.UpdateUseCase
import usecase.ValidateUseCase
import tracking.AnalyticsTracker
import app.home.prompt.PromptState
import app.game.GameViewModel
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.koin.core.parameter.ParametersHolder

// Creates the instance for one Koin definition; [kind] selects which one.
class DefinitionFactory(private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Koin's definition type is a lambda with a Scope receiver that takes a ParametersHolder,
     * which on the JVM is a two-argument function. So p1 arrives as the scope and p2 as the
     * parameters, and any other pair fails these casts with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val single = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                // Context is not built here: it must already be registered in the container, or
                // this get throws the first time the storage is requested.
                return LocalStorage(single.get<Context>())
            }
            1 -> {
                val single = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return Firebase.analytics
            }
            2 -> {
                val single = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return SettingsStoreProvider.create()
            }
            3 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                // Kinds 3, 4 and 7 each ask for LocalStorage, which is registered as a single, so
                // all three repositories share one storage object even though the repositories
                // themselves are rebuilt on every request.
                return StorageRepository(factory.get<LocalStorage>())
            }
            4 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return SettingsRepository(factory.get<LocalStorage>())
            }
            5 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return AnalyticsRepository(factory.get<FirebaseAnalytics>())
            }
            6 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return InstallationsRepository(factory.get<SettingsStore>())
            }
            7 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return CacheRepository(factory.get<LocalStorage>())
            }
            8 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return LoadSettingsUseCase(factory.get<SettingsRepository>())
            }
            9 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return SaveSettingsUseCase(factory.get<SettingsRepository>())
            }
            10 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return ResetUseCase()
            }
            11 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return CheckUseCase(factory.get<SettingsRepository>())
            }
            12 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return ValidateUseCase()
            }
            13 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return GetCacheUseCase(factory.get<StorageRepository>())
            }
            14 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return ObserveStorageUseCase(factory.get<StorageRepository>())
            }
            15 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                // Resolving this reaches kinds 5 and 6, which in turn pull FirebaseAnalytics (kind
                // 1) and SettingsStore (kind 2).
                return ComposeUseCase(factory.get<AnalyticsRepository>(), factory.get<InstallationsRepository>())
            }
            16 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                // Asking for ComposeUseCase re-enters this class as kind 15, so one SyncUseCase
                // request runs kinds 7, 15, 5 and 6.
                return SyncUseCase(factory.get<CacheRepository>(), factory.get<ComposeUseCase>())
            }
            17 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return FetchUseCase(factory.get<CacheRepository>())
            }
            18 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return UpdateUseCase(factory.get<SettingsRepository>())
            }
            19 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                // Fetches eight arguments in constructor order; each is a factory registration, so
                // the view model gets fresh use-case instances.
                return GameViewModel(factory.get<ValidateUseCase>(), factory.get<ResetUseCase>(), factory.get<GetCacheUseCase>(), factory.get<ObserveStorageUseCase>(), factory.get<UpdateUseCase>(), factory.get<SaveSettingsUseCase>(), factory.get<CheckUseCase>(), factory.get<ComposeUseCase>())
            }
            20 -> {
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                // ComposeUseCase and SyncUseCase are separate factory registrations, so this
                // tracker receives two distinct ComposeUseCase objects: one passed directly and
                // one inside the SyncUseCase.
                return AnalyticsTracker(factory.get<ComposeUseCase>(), factory.get<SyncUseCase>())
            }
            else -> {
                // Every index not matched above lands here, so 21 and also any other value, for
                // example 22 or -1, produces a PromptState.
                val factory = p1 as org.koin.core.scope.Scope
                val params = p2 as ParametersHolder
                return PromptState(factory.get<FetchUseCase>(), factory.get<LoadSettingsUseCase>())
            }
        }
    }
}
