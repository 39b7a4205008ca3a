// Stand-in for DivKit's LocalFunctionProvider (renamed): finds functions by name, else throws LookupException.
package primary

import lookup.LookupException
import lookup.LookupResult

open class PrimaryLookup(private val functions: Map<String, LookupResult>) {
    fun resolveCall(name: String, args: ArrayList<*>): LookupResult = resolve(name, args)

    fun resolve(name: String, args: ArrayList<*>): LookupResult =
        functions[name] ?: throw LookupException("Unknown function name: $name")
}
