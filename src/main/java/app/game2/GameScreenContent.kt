/*
 * Two composable bodies share one class. The first public constructor sets variant 0 and feeds
 * a.a_2.d with the game UI state. The second sets variant 1 and feeds F2.k_2.a with a modifier and
 * four plain callbacks.
 */
package app.game2

import app.game.GameUiState

class GameScreenContent private constructor(
    private val variant: Int,
    private val subject: Any,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val thirdAction: Function<*>,
    private val fourthAction: Function<*>,
    private val changedFlags: Int,
) : (H.p_2, Int) -> Unit {

    /**
     * Arguments are reordered into slots: navigate-up first, toggle second, cell click third, time
     * color fourth; invoke restores the order the callee expects.
     */
    constructor(
        uiState: GameUiState,
        onCellClicked: (Int, Int) -> Unit,
        safelyNavigateUp: () -> Unit,
        getTimeTextColor: (Int) -> Any?,
        toggleGameState: () -> Unit,
        changedFlags: Int,
    ) : this(0, uiState, safelyNavigateUp, toggleGameState, onCellClicked, getTimeTextColor, changedFlags)

    constructor(
        modifier: T.l_2,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        fourthAction: () -> Unit,
        changedFlags: Int,
    ) : this(1, modifier, firstAction, secondAction, thirdAction, fourthAction, changedFlags)

    /**
     * These casts rely on each constructor pairing its variant with matching slot types.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: H.p_2, changed: Int) {
        when (variant) {
            0 -> a.a_2.d(
                subject as GameUiState,
                thirdAction as (Int, Int) -> Unit,
                firstAction,
                fourthAction as (Int) -> Any?,
                secondAction,
                composer,
                H.d_2.N(changedFlags or 1),
            )
            else -> F2.k_2.a(
                subject as T.l_2,
                firstAction,
                secondAction,
                thirdAction as () -> Unit,
                fourthAction as () -> Unit,
                composer,
                H.d_2.N(changedFlags or 1),
            )
        }
    }
}
