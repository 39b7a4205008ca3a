package databinding

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of fragment_home. */
class FragmentHomeBinding(@JvmField val root: ConstraintLayout, @JvmField val composeView: ComposeView)
