package dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

public object ContinuationResumer {
    /** Resumes [continuation] with [value]; nothing here is cancellable, so [onCancellation] is not called. */
    public fun <T> resumeCancellable(continuation: Continuation<T>, value: T, onCancellation: ((Throwable) -> Unit)?) {
        // Always delivers a success result; this path cannot pass on a failure.
        continuation.resume(value)
    }
}
