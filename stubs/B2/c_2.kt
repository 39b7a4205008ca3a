// Stand-in for emoji2-views-helper's EmojiEditTextHelper.HelperInternal19 (renamed): holds its EditText.
package B2

import android.widget.EditText

class c_2(@JvmField val a: EditText?)
