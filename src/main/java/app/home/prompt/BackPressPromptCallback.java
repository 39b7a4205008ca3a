/*
 * Handles back presses on the home fragment by working out whether to show the prompt and posting
 * that decision to the prompt state's countdown timer. The decision combines stored preferences, a
 * remote config interval and in-memory state.
 */
package app.home.prompt;

import androidx.activity.OnBackPressedCallback;

import com.torvivia.kukukube.presentation.home.HomeFragment;

import java.util.Calendar;

public final class BackPressPromptCallback extends OnBackPressedCallback {
    public final HomeFragment fragment;

    public BackPressPromptCallback(HomeFragment homeFragment) {
        // Passing true enables the callback as soon as it is created, so it intercepts back
        // presses right away.
        super(true);
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        PromptState promptState = (PromptState) this.fragment.reminderViewModel.getValue();
        boolean hasPlayed = promptState.sessionRepository.repository.store.getSharedPreferences().getBoolean("shared_preferences_did_played", false);
        long askInterval = common.AppRegistry.getRemoteConfig().getLong("should_ask_interval_in_millis");
        int startCount = promptState.preferences.repository.store.getSharedPreferences().getInt("shared_preferences_start_count", 0);
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Asks only when the app has started at most once, the time since the last shown time is
        // within the remote interval, and neither the stored nor the in-memory played flag is set;
        // for example, startCount 1 with lastShownTimeMillis -1 gives an elapsed time of now + 1,
        // which exceeds any shorter interval and yields false.
        Boolean shouldAsk = startCount <= 1 && timeInMillis - promptState.lastShownTimeMillis <= askInterval && !hasPlayed && !promptState.didPlay;
        promptState.countdownTimer.post(shouldAsk);
    }
}
