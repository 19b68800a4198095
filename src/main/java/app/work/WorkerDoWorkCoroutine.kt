package app.work

import androidx.work.CoroutineWorker

/**
 * Completes [jobFuture] with the worker's foreground info. No foreground info is provided,
 * so this always fails before the future is completed.
 */
public suspend fun CoroutineWorker.workerDoWorkCoroutine(jobFuture: JobFuture) {
    // The throw runs before set, so the future is never completed.
    jobFuture.underlying.set(throw IllegalStateException("Not implemented"))
}
