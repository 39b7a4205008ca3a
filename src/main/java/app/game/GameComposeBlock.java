/*
 * Composable content lambda whose variant picks which fragment screen to render. Variant 0 draws
 * the game fragment's content. Any other variant builds four click callbacks for a home fragment
 * and hands them to the shared compose screen. Both branches first test the low two bits of
 * changed: when they equal 2 and y() returns true, only N() is called and nothing is drawn.
 */
package app.game;

import H.p_2;
import app.compose.ComposerDefaults;
import app.compose.ComposerEmpty;
import androidx.fragment.app.Fragment;
import app.home.prompt.ClickHandler;
import app.screen.ComposeScreen;

import com.torvivia.kukukube.presentation.game.GameFragment;
import com.torvivia.kukukube.presentation.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GameComposeBlock implements Function2 {
    /**
     * Variant 0 requires a GameFragment and every other value a HomeFragment; a mismatch fails
     * with ClassCastException inside invoke.
     */
    public final int variant;
    public final Fragment fragment;

    public GameComposeBlock(int variant, Fragment fragment) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0: {
                p_2 composer2 = (p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.y()) {
                    composer2.N();
                } else {
                    ((GameFragment) this.fragment).GameContent(0, composer2);
                }
                return Unit.INSTANCE;
            }
            default: {
                p_2 composer2 = (p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.y()) {
                    composer2.N();
                } else {
                    // each callback is remembered and rebuilt only when the fragment changes
                    composer2.S(284105419);
                    // Each remember block below follows the same pattern: the stored value is
                    // reused unless the composer reports that the fragment changed or the slot
                    // holds the EMPTY marker, in which case a new ClickHandler is created and
                    // stored.
                    HomeFragment fragment = (HomeFragment) this.fragment;
                    boolean n3 = composer2.changed(fragment);
                    Object f = composer2.rememberedValue();
                    ComposerEmpty empty = ComposerDefaults.EMPTY;
                    if (n3 || f == empty) {
                        // ClickHandler codes 4 to 7 are paired with the four callbacks in the
                        // order ComposeScreen.Content receives them.
                        f = new ClickHandler(fragment, 4);
                        composer2.updateRememberedValue(f);
                    }
                    Function0 onPlay = (Function0) f;
                    composer2.q(false);
                    composer2.S(284110857);
                    boolean c = composer2.changed(fragment);
                    Object f2 = composer2.rememberedValue();
                    if (c || f2 == empty) {
                        f2 = new ClickHandler(fragment, 5);
                        composer2.updateRememberedValue(f2);
                    }
                    Function0 onProMode = (Function0) f2;
                    composer2.q(false);
                    composer2.S(284116266);
                    boolean c2 = composer2.changed(fragment);
                    Object f3 = composer2.rememberedValue();
                    if (c2 || f3 == empty) {
                        f3 = new ClickHandler(fragment, 6);
                        composer2.updateRememberedValue(f3);
                    }
                    Function0 onOtherApp = (Function0) f3;
                    composer2.q(false);
                    composer2.S(284122210);
                    boolean c3 = composer2.changed(fragment);
                    Object f4 = composer2.rememberedValue();
                    if (c3 || f4 == empty) {
                        f4 = new ClickHandler(fragment, 7);
                        composer2.updateRememberedValue(f4);
                    }
                    Function0 onRate = (Function0) f4;
                    composer2.q(false);
                    // The first argument is null, and the final 0 is passed as the changed flags.
                    ComposeScreen.Content(null, onPlay, onProMode, onOtherApp, onRate, composer2, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
