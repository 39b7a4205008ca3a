// Stand-in for Compose's Painter (renamed): holds the drawable to paint.
package f0

import android.graphics.drawable.Drawable

class b_2(@JvmField val drawable: Drawable)
