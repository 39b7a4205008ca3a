// Stand-in for an unattributed outside class: type only.
package state

class StateHolder
