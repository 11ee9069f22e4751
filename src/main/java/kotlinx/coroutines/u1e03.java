/*
 * Gives Kotlin-coroutine callers direct access to JobKt helpers that create a child job, check
 * that a job or context is still active, cancel a context, and tie a Future to a continuation's
 * cancellation. No state is kept here.
 */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;

/**
 * Static forwarders to JobKt; the ones with a mask n put the defaults in first.
 */
public final class u1e03
{
   public static void ᇋ(CoroutineContext context, CancellationException cause, int n, Object o)
   {
      // When bit 1 of n is set, null is passed instead of cause, so n = 1 cancels with no cause; o
      // is never read.
      JobKt.cancel(context, (n & 1) != 0 ? null : cause);
   }

   public static final CompletableJob ᑡ(Job receiver$)
   {
      return JobKt.Job(receiver$);
   }

   public static final void ᩒ(Job receiver$)
   {
      JobKt.ensureActive(receiver$);
   }

   public static final void ᴬ(CoroutineContext receiver$)
   {
      JobKt.ensureActive(receiver$);
   }

   public static CompletableJob Ễ(Job job, int n, Object o)
   {
      // With n = 1 the parent is dropped and the new job gets null as its parent.
      return JobKt.Job((n & 1) != 0 ? null : job);
   }

   public static final void Ὣ(CoroutineContext receiver$, CancellationException cause)
   {
      JobKt.cancel(receiver$, cause);
   }

   public static final void ₺(CancellableContinuation<?> receiver$, Future<?> future)
   {
      JobKt.cancelFutureOnCancellation(receiver$, future);
   }
}
