// Stand-ins for two Compose ui platform classes (renamed), used only as types.
package s0

class v0_2

class A_2
