/*
 * Draws a row of vertical bars scaled to the largest value, with titles under some bars and a tip
 * over the selected one. setNewData replaces the bars and clears the selection, and the setters
 * change spacing and labelling and then redraw. onDraw and barIndexAt share marginUnit and
 * barLeft, so what is drawn and what a tap hits always agree. A tap toggles the selection and
 * reports it to the listener.
 */
package com.garrilix.jxjb.sport

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

class PeriodBarChartView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    data class BarData(val value: Float, val title: String, val date: String, val tips: String)

    private val bars = mutableListOf<BarData>()
    private var xCoordinateInterval = 1
    /**
     * Bar width is in pixels: it starts at 10dp, and setBarWidth takes pixels too.
     */
    private var barWidthPx = dp(10f)
    private var barMarginWeight = 1
    /**
     * -1 means no bar is selected.
     */
    private var selectedIndex = -1
    private var onBarClickListener: ((BarData, Int, Boolean) -> Unit)? = null

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFB74D") }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF7043") }
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#DDDDDD")
        strokeWidth = dp(1f)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textSize = sp(11f)
        textAlign = Paint.Align.CENTER
    }
    private val textGap = dp(4f)

    fun setXCoordinateInterval(interval: Int) {
        xCoordinateInterval = interval
        invalidate()
    }

    fun setBarWidth(widthPx: Int) {
        barWidthPx = widthPx.toFloat()
        invalidate()
    }

    fun setBarMarginWeight(weight: Int) {
        barMarginWeight = weight
        invalidate()
    }

    fun setOnBarClickListener(listener: (BarData, Int, Boolean) -> Unit) {
        onBarClickListener = listener
    }

    fun setNewData(data: List<BarData>) {
        bars.clear()
        bars.addAll(data)
        selectedIndex = -1
        invalidate()
    }

    private fun textHeight(): Float = textPaint.fontMetrics.let { it.descent - it.ascent }

    /**
     * The space under the axis holds one line of titles plus the gap; chartTop leaves the same
     * space above for the tip.
     */
    private fun baselineY(): Float = height - paddingBottom - textHeight() - textGap

    private fun chartTop(): Float = paddingTop + textHeight() + textGap

    /** Edges weigh 1 each, every gap between two bars weighs [barMarginWeight]. */
    private fun marginUnit(): Float {
        // Example: width 300, no padding and 5 bars of 10px leave 250. Weight 2 gives 4*2+2=10
        // shares, so unit is 25 and bar 1 starts at 25+1*(10+50)=85. Bars too wide for the view
        // make unit 0, and they touch.
        val free = width - paddingLeft - paddingRight - bars.size * barWidthPx
        val weights = (bars.size - 1) * barMarginWeight + 2
        return (free / weights).coerceAtLeast(0f)
    }

    private fun barLeft(index: Int, unit: Float): Float =
        paddingLeft + unit + index * (barWidthPx + unit * barMarginWeight)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val baseline = baselineY()
        canvas.drawLine(paddingLeft.toFloat(), baseline, (width - paddingRight).toFloat(), baseline, axisPaint)
        // No bars, or no positive value, leaves only the axis; this also keeps max from being 0 in
        // the division below.
        val max = bars.maxOfOrNull { it.value } ?: 0f
        if (max <= 0f) return
        val unit = marginUnit()
        val available = baseline - chartTop()
        // An interval of 0 or below counts as 1. With 3, titles go under bars 0, 3, 6 and so on.
        val step = xCoordinateInterval.coerceAtLeast(1)
        // ascent is negative, so the title's top sits one gap below the axis.
        val titleY = baseline + textGap - textPaint.fontMetrics.ascent
        bars.forEachIndexed { index, bar ->
            val left = barLeft(index, unit)
            val centerX = left + barWidthPx / 2
            // Example: 200px available, max 50 and value 25 put the top 100px above the axis.
            // Negative values draw with no height.
            val top = baseline - available * (bar.value.coerceAtLeast(0f) / max)
            canvas.drawRect(left, top, left + barWidthPx, baseline, if (index == selectedIndex) selectedPaint else barPaint)
            if (index % step == 0) canvas.drawText(bar.title, centerX, titleY, textPaint)
            if (index == selectedIndex) {
                val half = textPaint.measureText(bar.tips) / 2
                // Keeps the tip inside the view: a 60px tip in a 300px view is centred between 30
                // and 270. The lower floor keeps the range valid when the view is narrower than
                // the tip.
                val x = centerX.coerceIn(half, (width - half).coerceAtLeast(half))
                canvas.drawText(bar.tips, x, top - textGap - textPaint.fontMetrics.descent, textPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Taking DOWN is what lets this view receive the UP.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val index = barIndexAt(event.x)
                if (index >= 0) {
                    // Tapping the selected bar again clears it. The listener's third argument is
                    // true only when the tapped bar is now selected.
                    selectedIndex = if (index == selectedIndex) -1 else index
                    invalidate()
                    onBarClickListener?.invoke(bars[index], index, selectedIndex == index)
                }
                // Called on every UP, hit or not, so click listeners and accessibility still see
                // the tap.
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /** A bar answers to taps on itself and on half of the gap at each side. */
    private fun barIndexAt(x: Float): Int {
        if ((bars.maxOfOrNull { it.value } ?: 0f) <= 0f) return -1
        val unit = marginUnit()
        // Example: 10px bars, unit 25 and weight 2 give a reach of 30, so bar 0 answers for x in
        // [0,60) and bar 1 from 60 on; a shared edge goes to the right-hand bar. With weight 1,
        // the outer half of each edge margin hits nothing.
        val reach = barWidthPx / 2 + unit * barMarginWeight / 2
        return bars.indices.firstOrNull { index ->
            val centerX = barLeft(index, unit) + barWidthPx / 2
            x >= centerX - reach && x < centerX + reach
        } ?: -1
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
