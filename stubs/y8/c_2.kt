// Stand-ins for kotlinx-serialization-json (renamed): Json (c_2, a = configuration), JsonConfiguration (m = decodeEnumsCaseInsensitive), JsonNames (v_2).
package y8

class c_2(@JvmField val a: JsonConfig)

class JsonConfig(@JvmField val m: Boolean)

class v_2(vararg val names: String)
