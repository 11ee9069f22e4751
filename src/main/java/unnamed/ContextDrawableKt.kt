/*
 * Context extension that returns a drawable through AppCompatResources, resolved against
 * AppConfig.context rather than the receiver context.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.garrilix.common.app.AppConfig

fun Context.getDrawable(@DrawableRes resId: Int): Drawable? {
    return AppCompatResources.getDrawable(AppConfig.context, resId)
}
