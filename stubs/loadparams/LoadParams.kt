// Stand-in for DivKit's ErrorCollector: type only.
package loadparams

class LoadParams
