// Stand-in for a DivKit variable-binder callbacks interface (renamed); the code overrides nothing of it.
package D6

interface b_2
