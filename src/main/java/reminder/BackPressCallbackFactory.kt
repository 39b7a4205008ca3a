/*
 * Builds a new back-press prompt callback for the given home fragment each time it is invoked.
 */
package reminder

import app.home.prompt.BackPressPromptCallback
import com.torvivia.kukukube.presentation.home.HomeFragment

/** Creates the home screen's back-press callback. */
class BackPressCallbackFactory(private val fragment: HomeFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = BackPressPromptCallback(fragment)
}
