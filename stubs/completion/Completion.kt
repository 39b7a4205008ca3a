// Renamed play-services-tasks OnCompleteListener and TaskCompletionSource: the real classes.
package completion

typealias Sink = com.google.android.gms.tasks.OnCompleteListener<Void?>
typealias TaskHandle = com.google.android.gms.tasks.TaskCompletionSource<*>
