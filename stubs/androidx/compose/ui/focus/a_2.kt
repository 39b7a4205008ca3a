// Stand-in for Compose UI's FocusOwnerImpl (obfuscated): holds the root focus node.
package androidx.compose.ui.focus

import focusnode.FocusTarget

class a_2(@JvmField val f: FocusTarget)
