// Stand-in for kotlin.enums.EnumEntries (R8 name; the real one is sealed): a list of an enum's entries.
package R7

interface a_2<E> : List<E>
