// Stand-ins for two unidentified SDK holders: one holds a target, one a value.
package component

class TargetHolder(val target: Any?)

class ValueHolder(val value: Any?)
