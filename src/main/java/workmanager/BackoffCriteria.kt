package workmanager

/** A backoff policy type (1 exponential, 2 linear) and its delay in milliseconds. */
public data class BackoffCriteria(val type: Int, val delay: Long)
