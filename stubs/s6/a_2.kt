// Stand-in for DivKit's DivPlayer (renamed).
package s6

interface a_2
