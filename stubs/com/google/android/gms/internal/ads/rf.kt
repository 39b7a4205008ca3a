// Stand-in for GMA's listening executor service (renamed): b submits a task and returns its listenable future.
package com.google.android.gms.internal.ads

import concurrent.ListenableResult
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

interface rf : rB {
    fun b(task: g5): ListenableResult {
        val future = object : CompletableFuture<Any?>(), ListenableResult {
            override fun addListener(listener: Runnable, executor: Executor) {
                whenCompleteAsync({ _, _ -> listener.run() }, executor)
            }
        }
        execute {
            try {
                future.complete(task.call())
            } catch (e: Exception) {
                future.completeExceptionally(e)
            }
        }
        return future
    }
}
