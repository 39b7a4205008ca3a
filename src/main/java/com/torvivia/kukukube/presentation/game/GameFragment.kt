/*
 * Runs one game screen: onCreateView builds the binding and Compose content, and onViewCreated
 * hooks back handling, starts collectors of the view model's UI state, sets up the banner,
 * full-screen ads and carousel, then starts the first game. All game state lives in the view
 * model's _uiState, which the composables read and the tap and toggle handlers update, so it
 * outlives a view rebuild. The binding and adView fields are set only between onCreateView and
 * onDestroyView, while adAdapter and rewardedInterstitialAd are filled and emptied by the ad
 * callbacks.
 */
package com.torvivia.kukukube.presentation.game

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import com.torvivia.widget.ad.CarouselAdView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import F1.DialogFragment
import ads.CarouselAdBinding
import app.ads.adapter.AdAdapter
import app.carousel.CarouselStartTask
import app.game.AdLoadAction
import app.game.AdShowAction
import app.game.BANNER_AD_UNIT
import app.game.BannerAdAction
import app.game.CollectorContinuation
import app.game.DialogType
import app.game.FragmentAccessor
import app.game.GameComposeBlock
import app.game.GameDialogAction
import app.game.GameFragmentArgs
import app.game.GameFragmentFlowCollector
import app.game.GameFragmentStateCollector
import app.game.GameFragmentSwitchAction
import app.game.GameStateCollector
import app.game.GameViewModel
import app.game.LevelCompletedCollector
import app.game.ShareDialogAction
import app.game.StateFlowMapper
import app.game.ViewModelFactory
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.torvivia.kukukube.R
import com.torvivia.kukukube.domain.model.GameState
import compose.ComposableLambda
import databinding.FragmentGameBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import l8.O_2
import storage.LocalStorage
import org.koin.android.ext.android.get
import tracking.AnalyticsTracker

/**
 * The game screen: a board of tiles in which the player taps the odd one before the time runs out.
 */
class GameFragment : Fragment() {
    private val viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelFactory(1, this, FragmentAccessor(2, this)))
    private val analytics = lazy(LazyThreadSafetyMode.NONE, ViewModelFactory(0, this, FragmentAccessor(1, this)))
    /**
     * Parsed from the arguments bundle on first read and reused after; the cast throws if
     * FragmentAccessor kind 0 gives anything but a Bundle.
     */
    private val args = lazy(LazyThreadSafetyMode.NONE) { GameFragmentArgs.fromBundle(FragmentAccessor(0, this).invoke() as Bundle) }

    /**
     * Null outside the view's lifetime; callers that may run late, such as posted renders, must
     * check it.
     */
    @JvmField var binding: FragmentGameBinding? = null
    @JvmField var adView: AdView? = null
    @JvmField var bannerAdView: AdView? = null
    @JvmField var shownDialog: DialogFragment? = null
    @JvmField var mediaPlayer: MediaPlayer? = null
    @JvmField val navigationListenerLazy = lazy(GameFragmentSwitchAction(this, 15))

    // Ads: the interstitial between games, the rewarded interstitial and its reward listener.
    @JvmField var adAdapter: AdAdapter? = null
    @JvmField var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Made on first use from kind 18 and reused, so each later read gets the same listener.
     */
    @JvmField val googleAdListener = lazy(LazyThreadSafetyMode.NONE) { GameFragmentSwitchAction(this, 18).invoke() as OnUserEarnedRewardListener }

    fun getViewModel(): GameViewModel = viewModel.value as GameViewModel

    fun getAnalytics(): AnalyticsTracker = analytics.value as AnalyticsTracker

    fun isProModeEnabled(): Boolean = args.value.isProMode

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_game, container, false) as LinearLayout
        // Each lookup ends in !!, so a layout missing any of the three ids fails here with a
        // NullPointerException.
        val gameBinding = FragmentGameBinding(root, root.findViewById<ComposeView>(R.id.compose_view)!!, root.findViewById<CarouselAdView>(R.id.carousel_ad_view)!!, root.findViewById<AdView>(R.id.ad_view)!!)
        binding = gameBinding
        adView = gameBinding.adView
        gameBinding.composeView.setContent(ComposableLambda(-1319493271, GameFragmentSwitchAction(this, 12).invoke() as GameComposeBlock, true))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        // Registered with the view's lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(owner, GameFragmentSwitchAction(this, 13).invoke() as OnBackPressedCallback)
        collect { GameFragmentStateCollector(this).collect() }
        collect { GameFragmentFlowCollector(this).collect() }
        // StateFlowMapper kind 2 falls to its else branch, so this collector gets only the
        // GameState of each UI state.
        collect { O_2.f(O_2.g(StateFlowMapper(getViewModel().uiState, 2)), LevelCompletedCollector(this, null)) }
        collect(GameDialogAction(this))
        setUpAds()
        // Carousel: its listener, its lifecycle, then its items fetched off the main thread.
        val carousel = binding!!.carouselAdView
        // The listener is set before the carousel observes the lifecycle or starts loading, so its
        // first fallback already has a listener.
        carousel.setAdListener(GameFragmentSwitchAction(this, 2).invoke() as CarouselAdBinding)
        owner.lifecycle.addObserver(carousel)
        owner.lifecycleScope.launch(Dispatchers.IO) { CarouselStartTask.run(owner.lifecycleScope, carousel) }

        // Only a fresh start with no board starts anything; after a recreation, or when the view
        // model kept a board through a view rebuild, the running game is left alone.
        if (savedInstanceState == null && getViewModel().uiState.value.board == null) {
            val proMode = isProModeEnabled()
            getViewModel()._uiState.update { it.copy(isProMode = proMode) }
            // The flag is set in the same update as the dialog, so the warning shows at most once
            // per view model.
            if (proMode && !getViewModel().uiState.value.didShowProModeWarning) {
                getViewModel()._uiState.update {
                    it.copy(showingDialogType = DialogType.PRO_MODE_WARNING, didShowProModeWarning = true)
                }
            } else {
                replayGame()
            }
        }
    }

    /** Runs [block] while the view is started, again after each restart. */
    private fun collect(block: suspend () -> Unit) {
        // The coroutine belongs to the view's lifecycle scope, so every collector started here is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            CollectorContinuation { GameStateCollector(this@GameFragment, block).collect() }.invoke(this)
        }
    }

    /** Ads: the banner (loaded by the carousel when it has no items), then the full-screen ads. */
    private fun setUpAds() {
        bannerAdView = adView?.apply {
            adSize = GameFragmentSwitchAction(this@GameFragment, 1).invoke() as AdSize
            adUnitId = BANNER_AD_UNIT
            adListener = GameFragmentSwitchAction(this@GameFragment, 0).invoke() as BannerAdAction
        }
        (GameFragmentSwitchAction(this, 16).invoke() as AdLoadAction).load()
        (GameFragmentSwitchAction(this, 17).invoke() as AdShowAction).load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun replayGame() {
        // Marks that the player has played at least once before each start, whether from the first
        // entry, Start, or the interstitial's dismissal.
        get<LocalStorage>().getSharedPreferences().edit().putBoolean("shared_preferences_did_played", true).apply()
        getViewModel().startGame()
    }

    fun GameContent(changed: Int, composer: H.p_2) {
        // A single read of the current value, not a subscription; a new state shows only through a
        // fresh composition such as the one GameStateRenderAction posts.
        val uiState = getViewModel().uiState.value
        a.a_2.d(
            uiState,
            ::onCellClicked,
            ::safelyNavigateUp,
            ::getTimeTextColor,
            ::toggleGameState,
            composer,
            changed,
        )
        // After a game (not before the first one): retry, quit and share.
        if (uiState.gameState == GameState.GAME_OVER && uiState.board != null) {
            val best = get<LocalStorage>().getSharedPreferences().getInt("shared_preferences_high_score", 0)
            com.bumptech.glide.e_2.a(
                uiState.score,
                best,
                { GameFragmentSwitchAction(this, 5).invoke() },
                ::safelyNavigateUp,
                { ShareDialogAction(this, uiState, 0).invoke() },
                T.i_2.b,
                composer,
                0,
            )
        }
    }

    /** A tap on the bright tile completes the level; other tiles do nothing. */
    fun onCellClicked(row: Int, column: Int) {
        val state = getViewModel().uiState.value
        val board = state.board ?: return
        // Only the bright tile while PLAYING counts: with baseHue 2 and boardBaseColor 1, a tap on
        // row 2, column 1 completes the level, and a second tap fails the PLAYING check, so it
        // cannot complete again.
        if (state.gameState == GameState.PLAYING && row == board.baseHue && column == board.boardBaseColor) {
            getViewModel()._uiState.update { it.copy(gameState = GameState.LEVEL_COMPLETED) }
        }
    }

    fun toggleGameState() {
        // LEVEL_COMPLETED falls to the empty branch, so the button does nothing between levels.
        when (getViewModel().uiState.value.gameState) {
            GameState.PLAYING -> getViewModel().pauseGame()
            GameState.PAUSED -> getViewModel().resumeGame()
            // "Start": the way into a game after the pro-mode warning, which leaves no board.
            GameState.GAME_OVER -> replayGame()
            else -> {}
        }
    }

    /** The countdown turns red for its last ten seconds. */
    fun getTimeTextColor(secondsLeft: Int): Any? = if (secondsLeft <= 10) Color.RED else Color.BLACK

    /** Goes back to the previous screen, unless this screen is not the current one any more. */
    fun safelyNavigateUp() {
        // A detached fragment has no navigation host to ask, so it returns before looking one up.
        if (!isAdded) return
        val navController = NavHostFragment.findNavController(this)
        // A second back press or tap that arrives after navigation already left this screen sees
        // another destination and does not pop again.
        if (navController.currentDestination?.id == R.id.game) {
            navController.navigateUp()
        }
    }
}
