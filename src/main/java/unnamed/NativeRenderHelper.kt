/*
 * Fills an ad's self-render container with a single TextView holding the material's title, sized
 * 12sp for the small layout and 16sp otherwise.
 */
package unnamed

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo

/**
 * 自渲染信息流：把素材的标题放进自渲染区域（小信息流用小字）
 */
object NativeRenderHelper {
    fun render(
        context: Context,
        material: ATNativeMaterial,
        selfRenderView: RelativeLayout?,
        prepareInfo: ATNativePrepareInfo,
        isSmall: Boolean
    ) {
        val title = TextView(context)
        title.text = material.title
        title.textSize = if (isSmall) 12f else 16f
        // Clears earlier content first, so rendering again replaces the title rather than stacking
        // a second one; a null container gets nothing.
        selfRenderView?.removeAllViews()
        selfRenderView?.addView(title)
    }
}
