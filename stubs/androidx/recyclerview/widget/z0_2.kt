// Stand-in for RecyclerView.ViewHolder under its renamed name: the real class.
package androidx.recyclerview.widget

typealias z0_2 = RecyclerView.ViewHolder
