// Stand-in for an unidentified SDK output entry, used only as an array element type.
package output

class OutputEntry
