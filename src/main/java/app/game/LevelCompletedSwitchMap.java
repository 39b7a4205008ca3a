/*
 * Lookup table indexed by GameState ordinal: LEVEL_COMPLETED maps to 1 and every other state to 0.
 * A constant missing at runtime raises NoSuchFieldError, which is caught, leaving that entry
 * unmapped.
 */
package app.game;

import com.torvivia.kukukube.domain.model.GameState;

public abstract class LevelCompletedSwitchMap {
    public static final int[] $SwitchMap$com$torvivia$kukukube$domain$model$GameState;

    static {
        int[] mapping = new int[GameState.values().length];
        try {
            mapping[GameState.LEVEL_COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvivia$kukukube$domain$model$GameState = mapping;
    }
}
