// Stand-in for DivKit storage's CardErrorTransformer (renamed).
package E7

interface a_2
