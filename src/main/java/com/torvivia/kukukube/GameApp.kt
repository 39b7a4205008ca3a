/*
 * Sets the process up once at start: Koin first, because the LocalStorage lookup at the end goes
 * through it, then remote-config defaults, the mobile ads SDK, the reminder channel and schedule,
 * and a launch counter.
 */
package com.torvivia.kukukube

import android.app.Application
import android.app.NotificationManager
import android.os.Build
import app.platform.util.AndroidApiHelper
import app.di.ModuleConfigurator
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import scheduling.ReminderScheduler
import storage.LocalStorage

/**
 * Starts the dependency graph and the app-wide services.
 */
class GameApp : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@GameApp)
            // Four modules, one per ModuleConfigurator kind 0 through 3, are all loaded together.
            @Suppress("UNCHECKED_CAST")
            modules((0..3).map { module(moduleDeclaration = ModuleConfigurator(it) as Module.() -> Unit) })
        }
        common.AppRegistry.getRemoteConfig().setDefaults(this, R.xml.remote_config_defaults)
        com.google.android.gms.ads.MobileAds.initialize(this, app.game.AdInitializationListener())
        // Notification channels exist only from API 26 on; below it the channel step is skipped
        // and the schedule still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = AndroidApiHelper.createChannel()
            AndroidApiHelper.setChannelDescription(channel)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        ReminderScheduler.schedule(this)
        val preferences = get<LocalStorage>().getSharedPreferences()
        // A missing key reads 0, so the first launch stores 1.
        preferences.edit().putInt("shared_preferences_start_count", preferences.getInt("shared_preferences_start_count", 0) + 1).apply()
    }

    override fun onTerminate() {
        super.onTerminate()
        stopKoin()
    }
}
