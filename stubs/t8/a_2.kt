// Stand-in for kotlinx-serialization's KSerializer (renamed).
package t8

interface a_2
