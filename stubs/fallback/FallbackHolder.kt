// Stand-in for DivKit's FunctionProviderDecorator (renamed): holds the provider to fall back on.
package fallback

import lookup.Lookup

class FallbackHolder(@JvmField val lookup: Lookup)
