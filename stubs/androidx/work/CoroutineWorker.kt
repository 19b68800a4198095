// Stand-in for WorkManager's CoroutineWorker, with its future public.
package androidx.work

import com.google.common.util.concurrent.SettableFuture

public abstract class CoroutineWorker {
    public val future: SettableFuture<Any?> = SettableFuture.create()

    public abstract suspend fun doWork(): Any?
}
