// Stand-in for DivKit's ParsingErrorLogger (renamed).
package t7

interface c_2
