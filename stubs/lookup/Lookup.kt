// Stand-ins for DivKit's FunctionProvider, Function and MissingLocalFunctionException (renamed).
package lookup

interface LookupResult

class LookupException(message: String) : Exception(message)

interface Lookup {
    fun resolveCall(name: String, args: ArrayList<*>): LookupResult
    fun resolve(name: String, args: ArrayList<*>): LookupResult
}
