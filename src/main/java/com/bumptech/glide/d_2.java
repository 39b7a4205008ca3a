// Holder (renamed into Glide's package; Glide has no such class) of the game screen's own play/pause button
// composable (a).
package com.bumptech.glide;

import H.p_2;
import T.l_2;
import androidx.compose.material3.ButtonKt;
import app.game2.ButtonClickAction;
import app.game2.GameStatusButtonContent;
import com.torvivia.kukukube.domain.model.GameState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds only static members, so the private constructor stops anyone making an instance.
 */
public final class d_2 {
    private d_2() {}

    /** The play/pause button: its icon, or its label, shows the game state; a click toggles it. */
    public static void a(GameState gameState, boolean showLabel, Function0<Unit> toggleGameState, l_2 modifier, p_2 composer, int changed) {
        // ButtonClickAction kind 1 runs toggleGameState on a click. The content gets showLabel and
        // the state, so the icon or label follows every state change.
        ButtonKt.Button(new ButtonClickAction(1, toggleGameState), modifier, new GameStatusButtonContent(showLabel, gameState), composer, 0);
    }
}
