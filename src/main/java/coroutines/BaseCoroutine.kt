package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A continuation that keeps the outcome it is resumed with, so its owner sees how it ended. */
public class BaseCoroutine : Continuation<Any?> {
    public var outcome: Result<Any?>? = null
        private set

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        // Stored as is, failures included; nothing is rethrown, so the owner must read outcome.
        outcome = result
    }
}
