// Stand-in for javax.inject.Provider (renamed).
package J7

interface a_2 {
    fun get(): Any?
}
