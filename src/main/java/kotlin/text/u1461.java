package kotlin.text;

@kotlin.Metadata
public final class u1461 extends CharsKt__CharKt {
   /**
    * Passes value to CharsKt.checkRadix first, then returns it unchanged.
    */
   public static int ᑡ(int value)
   {
      CharsKt.checkRadix(value);
      return value;
   }
}
