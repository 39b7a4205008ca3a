// Stand-in for an unidentified SDK input entry, used only as an array element type.
package input

class InputEntry
