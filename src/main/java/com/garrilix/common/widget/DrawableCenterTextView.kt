/*
 * Shifts the whole drawing right so the left drawable and the text are centred as one block.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose left drawable and text sit centred together, as in DrawableCenterRadioButton. */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawableLeft = compoundDrawables[0]
        if (drawableLeft != null) {
            val totalWidth = drawableLeft.intrinsicWidth + compoundDrawablePadding + paint.measureText(text.toString())
            // For example, width 300, drawable 24, padding 8 and text 100 give 132 in all, so the
            // canvas moves (300 − 132) / 2 = 84.
            canvas.translate((width - totalWidth) / 2, 0f)
        }
        super.onDraw(canvas)
    }
}
