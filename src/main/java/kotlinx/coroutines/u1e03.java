package kotlinx.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;

/**
 * Static forwarders with no logic of their own. Every method delegates to uede, except the Future
 * overload.
 */
public final class u1e03
{
   public static void ᇋ(CoroutineContext context, CancellationException cause, int n, Object o)
   {
      uede.ᇋ(context, cause, n, o);
   }

   public static final u12ce ᑡ(Job receiver$)
   {
      return uede.ᑡ(receiver$);
   }

   public static final void ᩒ(Job receiver$)
   {
      uede.ᴬ(receiver$);
   }

   public static final void ᴬ(CoroutineContext receiver$)
   {
      uede.₺(receiver$);
   }

   public static u12ce Ễ(Job job, int n, Object o)
   {
      return uede.Ễ(job, n, o);
   }

   public static final void Ὣ(CoroutineContext receiver$, CancellationException cause)
   {
      uede.Ὣ(receiver$, cause);
   }

   /**
    * This is the only method that forwards to u1c5c rather than uede.
    */
   public static final void ₺(ud39<?> receiver$, Future<?> future)
   {
      u1c5c.ᑡ(receiver$, future);
   }
}
