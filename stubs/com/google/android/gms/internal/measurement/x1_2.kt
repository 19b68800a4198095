// Stand-in for Play services' Task (shrunk name): a success or a failure that listeners wait for.
package com.google.android.gms.internal.measurement

import java.util.concurrent.Executor

public class x1_2 {
    /** Called once the task has completed. */
    public fun interface Listener {
        public fun onComplete(task: x1_2)
    }

    public var isComplete: Boolean = false
        private set
    private var exception: Exception? = null
    public val isSuccessful: Boolean
        get() = isComplete && exception == null

    private val waiting = ArrayList<Runnable>()

    public fun complete(): Unit = finish {}

    public fun fail(e: Exception): Unit = finish { exception = e }

    /** Runs [listener] on [executor] once the task completes, at once when it already has. */
    public fun addListener(executor: Executor, listener: Listener): x1_2 {
        val run = Runnable { executor.execute { listener.onComplete(this) } }
        val now = synchronized(this) { isComplete.also { if (!it) waiting.add(run) } }
        if (now) run.run()
        return this
    }

    private fun finish(set: () -> Unit) {
        val toRun = synchronized(this) {
            check(!isComplete) { "Task is already complete" }
            set()
            isComplete = true
            waiting.toList().also { waiting.clear() }
        }
        toRun.forEach { it.run() }
    }
}
