/*
 * Radio button that shifts its drawing so that a left compound drawable, its padding and the text
 * sit centered as one block; without a left drawable it draws as usual.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

class DrawableCenterRadioButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    override fun onDraw(canvas: Canvas?) {
        val drawables = compoundDrawables // left, top, right, bottom
        val drawableLeft = drawables[0]
        if (drawableLeft != null) {
            val textWidth = paint.measureText(text.toString())
            val drawableWidth = drawableLeft.intrinsicWidth
            val drawablePadding = compoundDrawablePadding
            val totalWidth = drawableWidth + drawablePadding + textWidth
            val getTotalWidth = width
            // Example: width 200, drawable 24, padding 8 and text 60 give a block of 92 and startX
            // 54. A block wider than the view gives a negative shift.
            val startX = (getTotalWidth - totalWidth) / 2
            canvas?.translate(startX, 0f)
        }
        super.onDraw(canvas)
    }
}
