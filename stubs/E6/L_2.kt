// Stand-in for DivKit's view-state change listener type (renamed).
package E6

interface L_2
