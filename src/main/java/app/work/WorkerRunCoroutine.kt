package app.work

import androidx.work.CoroutineWorker

/**
 * Runs [CoroutineWorker.doWork] and completes the worker's future with its result,
 * or with the error it threw.
 */
public suspend fun CoroutineWorker.run() {
    try {
        // Catching Throwable means cancellation also completes the future exceptionally.
        this.future.set(this.doWork())
    } catch (e: Throwable) {
        this.future.setException(e)
    }
}
