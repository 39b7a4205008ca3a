/*
 * A game's phase; GAME_OVER also covers the time before any game.
 */
package com.torvivia.kukukube.domain.model;

public enum GameState {
    PLAYING,
    PAUSED,
    GAME_OVER,
    LEVEL_COMPLETED
}
