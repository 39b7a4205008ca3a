// Stand-ins for emoji2-views-helper's EmojiTextViewHelper.SkippingHelper19 (renamed) and ui-text's emoji InitCallback (c_2: a load state, b its owner).
package C1

import android.widget.TextView

class g_2(@JvmField val a: TextView?)

class c_2(@JvmField val a: H.f0_2, @JvmField val b: Any)
