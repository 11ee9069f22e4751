/*
 * Starts suspend lambdas on the current thread without dispatching. The outcome goes either to a
 * completion continuation or, for a ScopeCoroutine, back to the caller. The first two functions
 * set up the completion's thread context around the call. They invoke the lambda's compiled form
 * with the completion as its continuation. They resume the completion themselves only when the
 * lambda returns without suspending, and a thrown exception becomes a failed result.
 * startUndispatchedOrReturn completes the scope coroutine in place and returns COROUTINE_SUSPENDED
 * whenever the final state is not yet available.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

@Suppress("UNCHECKED_CAST")
fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    // Reports the new coroutine to the debug probes before any of its code runs.
    probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            // Runs the suspend lambda directly with the completion as its continuation
            (this as Function1<Continuation<T>, Any?>).invoke(completion)
        } finally {
            // Runs on normal return, on suspension and on exceptions, so the calling thread gets
            // its previous context back in every case.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    // A suspended lambda resumes the completion itself later, so resuming here as well would
    // complete it twice.
    if (result !== COROUTINE_SUSPENDED) completion.resumeWith(Result.success(result as T))
}

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutineUndispatchedWithReceiver(receiver: R, completion: Continuation<T>) {
    probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) completion.resumeWith(Result.success(result as T))
}

@Suppress("UNCHECKED_CAST")
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // Links this coroutine to its parent job before the block runs, so cancellation and child
    // tracking apply from the start.
    initParentJob()
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // Wrapping the exception lets it follow the same completion path as a normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = this.makeCompletingOnce(result)
    // The result is stored but children are still running, so the caller must suspend until they
    // finish.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val exception = state.cause
        val continuation = uCont
        // Stack-trace recovery is used only when it is enabled and the continuation can supply a
        // frame.
        throw if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) {
            recoverFromStackFrame(exception, continuation)
        } else {
            exception
        }
    }
    return state.unboxState()
}
