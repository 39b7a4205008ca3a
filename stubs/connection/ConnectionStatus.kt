// Renamed play-services ConnectionResult: the real class.
package connection

typealias ConnectionStatus = com.google.android.gms.common.ConnectionResult
