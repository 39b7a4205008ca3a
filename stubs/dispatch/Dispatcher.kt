// Stand-in name: the measurement script scope, which AdAdapter calls scope.Scope; one class under both names.
package dispatch

typealias Dispatcher = scope.Scope
