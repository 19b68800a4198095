package app.work

import com.google.common.util.concurrent.SettableFuture

/** Holds the settable future a worker's job completes. */
public class JobFuture {
    /**
     * Starts incomplete; a job's result or exception settles it once.
     */
    public val underlying: SettableFuture<Any?> = SettableFuture.create()
}
