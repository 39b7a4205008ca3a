// Stand-in for a merged class (renamed): kind 10 = DivKit's CardErrorTransformer.Composite over b, kind 7 = emoji2's DefaultEmojiCompatConfig API28 helper.
package b5

class e_2(@JvmField val a: Int, @JvmField val b: Array<*>? = null)
