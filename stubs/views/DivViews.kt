// Stand-in for DivKit's tab title views (TabTitlesLayoutView, TabView): plain Android views.
package views

import android.content.Context
import android.view.View
import android.widget.TextView

class DivFrameView(context: Context) : View(context)

class DivLayoutView(context: Context) : TextView(context)
