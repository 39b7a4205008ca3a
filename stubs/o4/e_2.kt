// Stand-in for a merged class (renamed): kind 7 = emoji2's DefaultEmojiCompatConfig API19 helper.
package o4

class e_2(@JvmField val a: Int)
