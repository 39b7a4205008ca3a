package tracking

import core.EventLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import usecase.ComposeUseCase

/** Resolves the analytics logger from Koin on first use. */
class TrackerHolder : KoinComponent {
    /**
     * ComposeUseCase implements EventLogger, so the injected use case serves as the logger.
     */
    val logger: Lazy<EventLogger> = inject<ComposeUseCase>()
}
