/*
 * Starts or resumes coroutines through their context's dispatcher. If creating or dispatching
 * throws, the error goes to a continuation as a failed Result instead of escaping to the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

internal fun resumeWithUnit(completion: Continuation<Unit>, continuation: Continuation<*>) {
    try {
        val c = completion.intercepted()
        c.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }
}

internal fun <T> startCoroutine(
    block: suspend () -> T,
    completion: Continuation<T>
) {

    try {

        // The coroutine is created without interception, so intercepted() makes its first step run
        // on the dispatcher rather than on the calling thread.
        val c = block.createCoroutineUnintercepted(completion).intercepted()
        c.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}

internal fun <R, T> startCoroutineCancellable(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)? = null
) {
    try {
        val c = block.createCoroutineUnintercepted(receiver, completion).intercepted()
        c.resumeCancellableWith(
            result = Result.success(Unit),
            onCancellation = onCancellation
        )
    } catch (e: Throwable) {
        completion.resumeWith(result = Result.failure(e))
    }
}
