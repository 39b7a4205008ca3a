/*
 * Lookup table indexed by GameState ordinal that maps PLAYING to 1, PAUSED to 2 and all other
 * states to 0. A NoSuchFieldError for a constant absent at runtime is swallowed, leaving its entry
 * at 0.
 */
package app.game;

import com.torvivia.kukukube.domain.model.GameState;

public abstract class PlayPauseSwitchMap {
    public static final int[] $SwitchMap$com$torvivia$kukukube$domain$model$GameState;

    static {
        int[] mapping = new int[GameState.values().length];
        try {
            mapping[GameState.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvivia$kukukube$domain$model$GameState = mapping;
    }
}
