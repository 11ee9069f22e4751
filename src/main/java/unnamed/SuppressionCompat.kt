/*
 * Routes addSuppressed to Throwable.addSuppressed on SDK level 19 or newer, or when no level can
 * be read. Older levels fall back to the parent implementation.
 */
package unnamed

public open class SuppressionCompat : PlatformCompat() {

  private object SdkVersionHolder {
    
    @JvmField
    val sdkInt: Int? = try {
      // Reading the level by reflection yields null off Android, when the lookup fails, or when
      // the value is not positive.
      Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) { null }?.takeIf { it > 0 }
  }

  private fun isSdkAtLeast(version: Int) = SdkVersionHolder.sdkInt?.let { it >= version } ?: true

  public override fun addSuppressed(
    cause: Throwable,
    exception: Throwable
  ) {
    if (isSdkAtLeast(19)) cause.addSuppressed(exception)
    else super.addSuppressed(cause, exception)
  }
}
