package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Static forwarders only. Each method passes its arguments to BuildersKt (the ones with a mask n
 * put the defaults in first), so any change in behaviour belongs there.
 */
public final class u1d2c
{
   /**
    * Bit 1 of n leaves the context out.
    */
   public static Object ᇋ(CoroutineContext context, Function2 block, int n, Object o) throws InterruptedException
   {
      return BuildersKt.runBlocking((n & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block);
   }

   public static final Job ᑡ(CoroutineScope receiver$, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block)
   {
      return BuildersKt.launch(receiver$, context, start, block);
   }

   public static Job Ễ(CoroutineScope receiver$, CoroutineContext context, CoroutineStart start, Function2 block, int n, Object o) {
      return BuildersKt.launch(receiver$, (n & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
            (n & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
   }

   /**
    * Declared to throw InterruptedException, so callers must handle thread interruption.
    */
   public static final <T> T Ὣ(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws java.lang.InterruptedException
   {
      return BuildersKt.runBlocking(context, block);
   }

   public static final <T> Object ₺(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> $continuation)
   {
      return BuildersKt.withContext(context, block, $continuation);
   }
}
