// Stand-ins for DivKit's div2 data (renamed): DivInputValidatorExpression, DivBorder, DivSeparator.DelimiterStyle and its Orientation.
package G7

import u7.Expression

class Db(@JvmField val b: Expression)

// DivBorder: c hasShadow, d shadow.
class I5_2(@JvmField val c: Expression, @JvmField val d: Any?)

// DelimiterStyle: a color, b orientation.
class Mf(@JvmField val a: Expression, @JvmField val b: Expression)

enum class Lf { HORIZONTAL }
