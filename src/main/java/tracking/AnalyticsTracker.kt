package tracking

import app.base.BaseState
import usecase.ComposeUseCase
import usecase.SyncUseCase

/** Screen-scoped view model that logs the screen's analytics events. */
class AnalyticsTracker(
    @JvmField val tracker: ComposeUseCase,
    private val sync: SyncUseCase,
) : BaseState()
