// Stand-in for Play services' Tasks helpers and Kotlin's coroutine intrinsics (shrunk name).
package com.google.android.gms.internal.measurement

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

public object w1_2 {
    /** A task already failed with [e]. */
    @JvmStatic
    public fun s(e: Exception): x1_2 = x1_2().apply { fail(e) }

    @JvmStatic
    public fun <T> w(c: Continuation<T>): Continuation<T> = c.intercepted()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    public fun <R, T> m(receiver: R, completion: Continuation<T>, block: Function2<*, *, *>): Continuation<Unit> =
        (block as suspend R.() -> T).createCoroutineUnintercepted(receiver, completion)
}
