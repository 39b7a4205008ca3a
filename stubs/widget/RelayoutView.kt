// Stand-in for a View (origin unknown) that posts its own relayout.
package widget

import android.content.Context
import android.view.View

open class RelayoutView(context: Context) : View(context)
