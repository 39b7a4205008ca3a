// Stand-in for an unidentified library type (renamed) returned by holders.Holder: type only.
package owners

interface OwnerValue
