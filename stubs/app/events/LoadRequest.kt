// Stand-ins for Retrofit's Call (renamed, type only) and ExecutorCallbackCall, which holds its callback executor.
package app.events

import java.util.concurrent.Executor

interface LoadRequest

class ExecutorHolder(@JvmField val callbackExecutor: Executor) : LoadRequest
