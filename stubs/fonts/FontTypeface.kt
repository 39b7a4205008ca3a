// Stand-in for DivKit's DivTypefaceProvider (renamed): type only.
package fonts

interface FontTypeface
