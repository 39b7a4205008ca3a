// Stand-in for a GMA holder of its BaseGmsClient: holds the client.
package adservice

class ServiceHolder(@JvmField val client: Any?)
