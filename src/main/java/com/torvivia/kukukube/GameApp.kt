package com.torvivia.kukukube

import android.app.Application
import app.di.ModuleConfigurator
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import storage.LocalStorage

/**
 * Starts the dependency graph and the app-wide services.
 */
class GameApp : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@GameApp)
            @Suppress("UNCHECKED_CAST")
            modules((0..3).map { module(moduleDeclaration = ModuleConfigurator(it) as Module.() -> Unit) })
        }
        common.AppRegistry.getRemoteConfig().setDefaults(this, R.xml.remote_config_defaults)
        com.google.android.gms.ads.MobileAds.initialize(this, app.game.AdInitializationListener())
        val preferences = get<LocalStorage>().getSharedPreferences()
        preferences.edit().putInt("shared_preferences_start_count", preferences.getInt("shared_preferences_start_count", 0) + 1).apply()
    }
}
