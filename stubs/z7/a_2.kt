// Stand-in for DivKit's CardErrorLoggerFactory (renamed): b templates container, c parsing error logger.
package z7

class a_2(@JvmField val b: Any?, @JvmField val c: Any?)
