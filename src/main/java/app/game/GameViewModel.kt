/*
 * Runs one timed round. startGame resets the brightness offset and asks generateBoard for the
 * first board, which also launches a SecondsCountdown coroutine on viewModelScope. All screen
 * state lives in the single _uiState flow, which the countdown also writes, so changes go through
 * update or compareAndSet. pauseGame cancels the timer job and resumeGame launches a new one. When
 * time runs out, endGame marks the round over and stores the best score in shared preferences.
 */
package app.game

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseState
import app.model.BoardColors
import usecase.CheckUseCase
import usecase.ComposeUseCase
import usecase.GetCacheUseCase
import usecase.ObserveStorageUseCase
import usecase.ResetUseCase
import usecase.SaveSettingsUseCase
import usecase.UpdateUseCase
import usecase.ValidateUseCase
import com.torvivia.kukukube.R
import com.torvivia.kukukube.domain.model.GameState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random

class GameViewModel(
    private val validateUseCase: ValidateUseCase,
    private val resetUseCase: ResetUseCase,
    private val preferences: GetCacheUseCase,
    private val preferencesWriter: ObserveStorageUseCase,
    val settings: UpdateUseCase,
    private val saveSettingsUseCase: SaveSettingsUseCase,
    private val checkUseCase: CheckUseCase,
    @JvmField val analytics: ComposeUseCase,
) : BaseState() {

    private var timerJob: Job? = null
    /**
     * Never read or written.
     */
    private var isTimerRunning = false
    @JvmField var isGameSaved: Boolean? = null
    private var isPaused: Boolean = false

    /**
     * Internal so SecondsCountdown can compareAndSet on it; it starts in GAME_OVER with no board
     * until startGame runs.
     */
    internal val _uiState: MutableStateFlow<GameUiState> =
        MutableStateFlow(
            GameUiState(
                score = 0,
                secondsLeft = 60,
                boardSize = 2,
                board = null,
                gameState = GameState.GAME_OVER,
                showingDialogType = DialogType.NONE,
                isProMode = false,
                didShowProModeWarning = false,
            ),
        )
    @JvmField val uiState = _uiState.asStateFlow()

    private val _messageEvents = MutableLiveData<Int>()

    /**
     * Added to every channel to get the bright color; generateBoard clamps the high channel so
     * that sum stays within 255.
     */
    @JvmField var brightnessOffset: Int = 105
    private var extraSeconds: Int = 0

    fun endGame() {
        _uiState.update { oldState ->
            oldState.copy(gameState = GameState.GAME_OVER)
        }
        _messageEvents.value = R.string.game_over
        val currentScore: Int = _uiState.value.score

        // With the stored default of -1, the first finished round is always saved, even with a
        // score of 0.
        if (currentScore > preferences.sharedPreferences.getInt("shared_preferences_high_score", -1)) {
            preferencesWriter.sharedPreferences.edit().putInt("shared_preferences_high_score", currentScore).apply()
        }
    }

    /**
     * The score argument is one ahead of the shown score, because the state stores score - 1, so
     * the first board (score 1) shows 0; complexity becomes the board size and bounds both random
     * indices to 0 until complexity - 1.
     */
    fun generateBoard(score: Int, countdown: Int, complexity: Int) {
        val brightnessOffset = brightnessOffset
        val baseHue = Random.nextInt(complexity)
        val boardBaseColor = Random.nextInt(complexity)
        // r is in 128..255; for example, r = 200 with offset 105 gives 305, so r drops to 150 and
        // the bright channel reaches exactly 255, while g and b stay below 128 and end under 233.
        var r = 128 + Random.nextInt(128)
        if (r + brightnessOffset > 0xFF) {
            r = 0xFF - brightnessOffset
        }
        var g = Random.nextInt(128)
        var b = Random.nextInt(128)
        // The bright channel moves between red, green and blue with the score.
        val colorComponents = when (score % 3) {
            0 -> Triple(r, g, b)
            1 -> Triple(g, r, b)
            else -> Triple(g, b, r)
        }
        val board = BoardColors(
            baseBackground = Color.rgb(colorComponents.first, colorComponents.second, colorComponents.third),
            baseHue = baseHue,
            boardBaseColor = boardBaseColor,
            boardBrightColor = Color.rgb(
                colorComponents.first + brightnessOffset,
                colorComponents.second + brightnessOffset,
                colorComponents.third + brightnessOffset,
            ),
        )
        _uiState.update {
            it.copy(
                score = score - 1,
                secondsLeft = countdown,
                boardSize = complexity,
                board = board,
                gameState = GameState.PLAYING,
            )
        }
        // Only the first board of a round restarts the timer; later boards keep the running
        // countdown and only reset secondsLeft.
        if (score == 1) {
            timerJob?.cancel()
            startTimer()
        }
    }

    fun trackCountrySupport(country: String?, isSupported: Boolean) {
        analytics(
            "is_yandex_supported_country",
            mapOf(
                "detected_country" to (country ?: ""),
                "is_supported" to isSupported,
            ),
        )
    }

    fun startGame() {
        brightnessOffset = 105
        if (uiState.value.isProMode) {
            extraSeconds = 3
        }
        // Score 1 with 60 seconds and board size 2; score 1 is what makes generateBoard cancel any
        // old timer and start a new one.
        generateBoard(1, 60, 2)
    }

    fun pauseGame() {
        // Cancelling stops SecondsCountdown at its next delay, so secondsLeft keeps its current
        // value.
        timerJob?.cancel()
        _uiState.update { oldState ->
            oldState.copy(gameState = GameState.PAUSED)
        }
    }

    fun resumeGame() {
        // The new countdown continues from the current secondsLeft.
        startTimer()
        _uiState.update { oldState ->
            oldState.copy(gameState = GameState.PLAYING)
        }
    }

    fun startTimer() {
        timerJob = viewModelScope.launch {
            SecondsCountdown(this@GameViewModel).run(this)
        }.also { it.start() }
    }

    fun dismissDialog() {
        _uiState.update { oldState ->
            oldState.copy(showingDialogType = DialogType.NONE)
        }
    }
}
