// Stand-in for Amplitude's DatabaseResetListener (renamed); the code overrides nothing of it.
package E3

interface h_2
