// Stand-in for DivKit storage's TemplateCardErrorTransformer (renamed): holds its templates container and logger.
package w5

class e_2(@JvmField val a: D7.a_2, @JvmField val b: t7.c_2) : E7.a_2
