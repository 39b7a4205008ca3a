/*
 * Holds the home prompt state: two use cases whose stored preferences feed the back-press
 * decision, a played flag, the last shown time and a CountdownTimer that receives each decision.
 */
package app.home.prompt;

import timers.CountdownTimer;

import usecase.FetchUseCase;
import usecase.LoadSettingsUseCase;

import app.base.BaseState;

public final class PromptState extends BaseState {
    public boolean didPlay;
    public final LoadSettingsUseCase preferences;
    public final FetchUseCase sessionRepository;
    public final CountdownTimer countdownTimer = new CountdownTimer();
    /**
     * Stays -1 until a time is set; with -1 the elapsed time in the back-press check becomes now +
     * 1.
     */
    public long lastShownTimeMillis = -1L;

    public PromptState(FetchUseCase fetchUseCase, LoadSettingsUseCase loadSettingsUseCase) {
        this.preferences = loadSettingsUseCase;
        this.sessionRepository = fetchUseCase;
    }
}
