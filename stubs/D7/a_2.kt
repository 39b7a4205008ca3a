// Stand-in for DivKit storage's TemplatesContainer (renamed).
package D7

open class a_2
