// Stand-in for DivKit's DivVisibility.
package divmodel

enum class Visibility { VISIBLE, GONE }
