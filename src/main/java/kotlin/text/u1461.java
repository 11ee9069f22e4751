package kotlin.text;

@kotlin.u1576
public final class u1461 extends u1f6b {
   /**
    * Passes value to u1ec4.ᑡ first, then returns it unchanged.
    */
   public static int ᑡ(int value)
   {
      u1ec4.ᑡ(value);
      return value;
   }
}
