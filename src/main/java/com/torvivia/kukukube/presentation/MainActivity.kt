package com.torvivia.kukukube.presentation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.torvivia.kukukube.R
import org.koin.android.ext.android.get
import usecase.ComposeUseCase

/**
 * Hosts the navigation between the home and the game screens.
 */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Set by the reminder notification, so a launch from it can be told apart; a recreation
        // (saved state) is the same launch.
        if (savedInstanceState == null && intent.getStringExtra("origin") == "reminder_notification") {
            get<ComposeUseCase>().logEvent("notification_reminder_opened", emptyMap())
        }
    }
}
