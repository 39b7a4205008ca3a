/*
 * Fills a Koin module with the app's dependency definitions, and the constructor index chooses the
 * group: 0 holds the long-lived singletons, 1 the repositories, 2 the use cases, and 3 the view
 * model, tracker and prompt state. Each registration wraps a DefinitionFactory whose index builds
 * the registered type, so each type argument must stay paired with its index. Koin resolves
 * definitions only when an instance is requested, so the four groups just need to be loaded before
 * the first lookup.
 */
package app.di

import settings.SettingsStore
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
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.definition.Definition
import org.koin.core.module.Module

// Fills a Koin module with its definitions; [kind] selects which module is built.
class ModuleConfigurator(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
        0 -> {
        val module = p1 as Module
        val defn = DefinitionFactory(0)
        // The cast is unchecked because of generic erasure: the JVM only checks that
        // DefinitionFactory is a two-argument function, so a mismatched index would not be caught
        // here.
        module.single<LocalStorage>(definition = defn as Definition<LocalStorage>)
        val defn1 = DefinitionFactory(1)
        module.single<FirebaseAnalytics>(definition = defn1 as Definition<FirebaseAnalytics>)
        val defn2 = DefinitionFactory(2)
        // With single, each of these three objects is created once on first request and then
        // reused, which lets the repositories in group 1 share one LocalStorage.
        module.single<SettingsStore>(definition = defn2 as Definition<SettingsStore>)
        return Unit
        }
        1 -> {
        val module = p1 as Module
        val defn = DefinitionFactory(3)
        // With factory, a new object is built on every request, so two callers never receive the
        // same repository.
        module.factory<StorageRepository>(definition = defn as Definition<StorageRepository>)
        val defn1 = DefinitionFactory(4)
        module.factory<SettingsRepository>(definition = defn1 as Definition<SettingsRepository>)
        val defn2 = DefinitionFactory(5)
        module.factory<AnalyticsRepository>(definition = defn2 as Definition<AnalyticsRepository>)
        val defn3 = DefinitionFactory(6)
        module.factory<InstallationsRepository>(definition = defn3 as Definition<InstallationsRepository>)
        val defn4 = DefinitionFactory(7)
        module.factory<CacheRepository>(definition = defn4 as Definition<CacheRepository>)
        return Unit
        }
        2 -> {
        val module = p1 as Module
        // Indices are not listed in numeric order here, and the order has no effect on lookups;
        // only the pairing of index and type matters.
        val defn = DefinitionFactory(10)
        module.factory<ResetUseCase>(definition = defn as Definition<ResetUseCase>)
        val defn1 = DefinitionFactory(12)
        module.factory<ValidateUseCase>(definition = defn1 as Definition<ValidateUseCase>)
        val defn2 = DefinitionFactory(13)
        module.factory<GetCacheUseCase>(definition = defn2 as Definition<GetCacheUseCase>)
        val defn3 = DefinitionFactory(14)
        module.factory<ObserveStorageUseCase>(definition = defn3 as Definition<ObserveStorageUseCase>)
        val defn4 = DefinitionFactory(15)
        module.factory<ComposeUseCase>(definition = defn4 as Definition<ComposeUseCase>)
        val defn5 = DefinitionFactory(16)
        module.factory<SyncUseCase>(definition = defn5 as Definition<SyncUseCase>)
        val defn6 = DefinitionFactory(17)
        module.factory<FetchUseCase>(definition = defn6 as Definition<FetchUseCase>)
        val defn7 = DefinitionFactory(18)
        module.factory<UpdateUseCase>(definition = defn7 as Definition<UpdateUseCase>)
        val defn8 = DefinitionFactory(8)
        module.factory<LoadSettingsUseCase>(definition = defn8 as Definition<LoadSettingsUseCase>)
        val defn9 = DefinitionFactory(9)
        module.factory<SaveSettingsUseCase>(definition = defn9 as Definition<SaveSettingsUseCase>)
        val defn10 = DefinitionFactory(11)
        module.factory<CheckUseCase>(definition = defn10 as Definition<CheckUseCase>)
        return Unit
        }
        3 -> {
        val module = p1 as Module
        val defn = DefinitionFactory(19)
        module.factory<GameViewModel>(definition = defn as Definition<GameViewModel>)
        val defn1 = DefinitionFactory(20)
        module.factory<AnalyticsTracker>(definition = defn1 as Definition<AnalyticsTracker>)
        val defn2 = DefinitionFactory(21)
        module.factory<PromptState>(definition = defn2 as Definition<PromptState>)
        return Unit
        }
        else -> return p1
        }
    }
}
