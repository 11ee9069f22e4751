/*
 * Picks the default Random by Android SDK level. On level 24 or newer, or when no level can be
 * read, it returns PlatformRandom. Otherwise it defers to the parent's default.
 */
package unnamed

import kotlin.random.Random

public open class RandomCompat : SuppressionCompat() {

        private object AndroidSdkHolder {
        @JvmField
        val sdkInt: Int? =
          try { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int } catch (e: Throwable) { null }?.takeIf { it > 0 }
          
      }

    private fun isSdkAtLeast(version: Int): Boolean = AndroidSdkHolder.sdkInt?.let { it >= version } ?: true

    public override fun defaultRandom(): Random = if (isSdkAtLeast(24)) PlatformRandom() else super.defaultRandom()
}
