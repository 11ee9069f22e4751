/*
 * Draws the text twice: first as a white stroke, then filled in its own colour on top of it.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose text is drawn with a white outline under its own colour. */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        val color = currentTextColor
        paint.style = Paint.Style.STROKE
        // For example, 40 px text gets a 5 px stroke, and the fill drawn afterwards covers the
        // inner half of it.
        paint.strokeWidth = textSize / 8
        setTextColor(Color.WHITE)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        // Restores the colour so currentTextColor reads the real one on the next draw.
        setTextColor(color)
        super.onDraw(canvas)
    }
}
