// Stand-in for an action (origin unknown) whose body R8 made static: runs its action.
package tasks

class DeferredAction(private val action: Runnable) {
    companion object {
        fun execute(deferred: DeferredAction) = deferred.action.run()
    }
}
