package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import unnamed.CoroutineBlock;

/**
 * Static forwarders only. Each method passes its arguments unchanged to u1a52 or u1576, so any
 * change in behaviour belongs in those classes.
 */
public final class u1d2c
{
   /**
    * The extra int and Object arguments are forwarded as given.
    */
   public static Object ᇋ(CoroutineContext context, CoroutineBlock block, int n, Object o) throws InterruptedException
   {
      return u1a52.Ễ(context, block, n, o);
   }

   public static final Job ᑡ(CoroutineScope receiver$, CoroutineContext context, CoroutineStart start, CoroutineBlock<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block)
   {
      return u1576.ᑡ(receiver$, context, start, block);
   }

   public static Job Ễ(CoroutineScope receiver$, CoroutineContext context, CoroutineStart start, CoroutineBlock block, int n, Object o) {
      return u1576.Ễ(receiver$, context, start, block, n, o);
   }

   /**
    * Declared to throw InterruptedException, so callers must handle thread interruption.
    */
   public static final <T> T Ὣ(CoroutineContext context, CoroutineBlock<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws java.lang.InterruptedException
   {
      return u1a52.ᑡ(context, block);
   }

   public static final <T> Object ₺(CoroutineContext context, CoroutineBlock<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> $continuation)
   {
      return u1576.Ὣ(context, block, $continuation);
   }
}
