// Stand-in for a binder (origin unknown) that shows a view by whether a RecyclerView adapter is empty.
package listview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyStateBinder(val emptyView: View, val adapter: RecyclerView.Adapter<*>)
