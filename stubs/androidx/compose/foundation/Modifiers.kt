// Stand-in for Compose foundation's background and clickable modifiers.
package androidx.compose.foundation

import T.l_2

fun background(modifier: l_2, color: Int): l_2 = l_2(modifier) { v -> v.setBackgroundColor(color) }

fun clickable(modifier: l_2, onClick: () -> Unit): l_2 = l_2(modifier) { v -> v.setOnClickListener { onClick() } }
