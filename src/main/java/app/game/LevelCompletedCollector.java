/*
 * Suspend lambda run for each game state value. Only LEVEL_COMPLETED does any work: it advances to
 * the next board through the fragment's view model. invoke creates a fresh instance holding the
 * state and runs invokeSuspend once. The view model's current uiState is checked again before a
 * board is generated, so a state value that is already stale does nothing.
 */
package app.game;

import kotlinx.coroutines.flow.StateFlow;

import com.torvivia.kukukube.domain.model.GameState;
import com.torvivia.kukukube.presentation.game.GameFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LevelCompletedCollector extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public Object state;

    public final GameFragment fragment;

    public LevelCompletedCollector(GameFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(
            Object value,
            Continuation cont
    ) {
        LevelCompletedCollector collector =
                new LevelCompletedCollector(fragment, cont);

        collector.state = value;

        return collector;
    }

    @Override
    public final Object invoke(Object game, Object continuation) {
        LevelCompletedCollector result =
                (LevelCompletedCollector) create(
                        ((GameState) game),
                        ((Continuation) continuation)
                );

        Unit unit = Unit.INSTANCE;
        result.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // A null state would make the enum switch throw NullPointerException.
        GameState game = (GameState) state;

        switch (game) {
            case LEVEL_COMPLETED: {
                GameViewModel vm = fragment.getViewModel();
                if (vm.uiState.getValue().getGameState() == GameState.LEVEL_COMPLETED) {
                    StateFlow uiState = vm.uiState;
                    int score = ((GameUiState) uiState.getValue()).getScore();
                    // The next level number is score + 1, and score + 2 becomes the first
                    // generateBoard argument; for example, score 3 gives level 4 and the argument
                    // 5.
                    int nextLevel = score + 1;
                    int expectedMoves = score + 2;
                    int nextBoardSize;
                    // the board grows only when these levels are reached
                    if (nextLevel != 1
                            && nextLevel != 2
                            && nextLevel != 4
                            && nextLevel != 9
                            && nextLevel != 15)
                    {
                        nextBoardSize = ((GameUiState) uiState.getValue()).getBoardSize();
                    } else {
                        // At levels 1, 2, 4, 9 and 15 the board grows by one up to a cap of 7, and
                        // brightnessOffset drops by 18 with a floor of 22. For example, size 6
                        // becomes 7 but 7 stays 7; an offset of 58 becomes 40, while 30 becomes
                        // 22.
                        int grownBoardSize = ((GameUiState) uiState.getValue()).getBoardSize() + 1;
                        nextBoardSize = 7;
                        if (grownBoardSize <= 7) {
                            nextBoardSize = grownBoardSize;
                        }
                        int nextBrightnessOffset = vm.brightnessOffset - 18;
                        vm.brightnessOffset = nextBrightnessOffset < 22 ? 22 : nextBrightnessOffset;
                    }

                    // The seconds left carry over unchanged into the new board.
                    vm.generateBoard(
                            expectedMoves,
                            ((GameUiState) uiState.getValue()).getSecondsLeft(),
                            nextBoardSize
                    );
                }
                break;
            }

            // Every other state is ignored.
            default: {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
