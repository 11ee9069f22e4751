/*
 * Draws the extras of a PieChart: the center hole, an optional translucent ring around it, and
 * multi-line center text. drawExtras first paints the hole into an off-screen bitmap through
 * bitmapCanvas, then copies that bitmap onto the chart canvas, and then draws the center text on
 * top. The center text layout is cached in fields and rebuilt only when the text or its area
 * changes. releaseBitmap detaches and recycles the off-screen bitmap, after which drawHole paints
 * nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.github.mikephil.charting.charts.PieChart;

import java.lang.ref.WeakReference;

/**
 * Renderer class for the PieChart.
 */
public class PieChartRenderer extends BaseRenderer {

    private TextPaint centerTextPaint;
    private Paint valuePaint;
    protected Paint holePaint;
    protected Paint transparentCirclePaint;

    protected PieChart chart;

    /**
     * bitmap for drawing the center hole
     */
    protected WeakReference<Bitmap> bitmapReference;
    /**
     * Canvas backed by the bitmap in bitmapReference; drawHole paints only while this is non-null.
     */
    protected Canvas bitmapCanvas;

    protected Path pathBuffer;

    protected PieChartRenderer() {
        super(null, null);
    }

    public Paint getTransparentCirclePaint() {
        return transparentCirclePaint;
    }

    /**
     * draws the hole in the center of the chart and the transparent circle /
     * hole
     */
    protected void drawHole(Canvas c) {

        // Nothing is drawn when chart.Ⅸ() is false or there is no off-screen canvas.
        if (chart.Ⅸ() && bitmapCanvas != null) {

            float radius = chart.getRadius();
            // The hole size is a percentage of the pie radius: a 200 px radius with a hole radius
            // of 50 gives a 100 px hole.
            float holeRadius = radius * (chart.getHoleRadius() / 100.f);
            MPointF center = chart.getCenterCircleBox();

            // draw the hole-circle
            if (Color.alpha(holePaint.getColor()) > 0) {
                // A fully transparent hole paint skips this draw.
                bitmapCanvas.drawCircle(
                        center.x, center.y,
                        holeRadius, holePaint);
            }

            // only draw the circle if it can be seen (not covered by the hole)
            if (Color.alpha(transparentCirclePaint.getColor()) > 0 &&
                    chart.getTransparentCircleRadius() > chart.getHoleRadius()) {

                int alpha = transparentCirclePaint.getAlpha();
                // The ring radius is scaled the same way, so a ring value of 55 on a 200 px pie
                // reaches 110 px, just outside a 100 px hole.
                float secondHoleRadius = radius * (chart.getTransparentCircleRadius() / 100.f);
                float phaseX = animator.getPhaseX();
                throw null;
            }

            // Each point obtained from the chart in this class is handed back with MPointF.recycle
            // once it has been used.
            MPointF.recycle(center);
        }
    }

    /**
     * Cache keys for the center text: the area and the text that the current layout was built for.
     */
    private RectF centerTextBounds;
    private CharSequence lastCenterText;

    /**
     * Returns the paint object used for drawing the center text.
     */
    public TextPaint getCenterTextPaint() {
        return centerTextPaint;
    }

    protected void drawCenterText(Canvas c) {

        CharSequence centerText = chart.getCenterText();

        // Center text is drawn only when chart.ᶤ() is true and the chart has text.
        if (chart.ᶤ() && centerText != null) {
            MPointF center = chart.getCenterCircleBox();
            MPointF offset = chart.getCenterTextOffset();

            float x = center.x + offset.x;
            float y = center.y + offset.y;

            // The text fits inside the hole when chart.Ⅸ() is true and chart.ᤙ() is false;
            // otherwise it may use the full pie radius.
            float innerRadius = chart.Ⅸ() && !chart.ᤙ()
                    ? chart.getRadius() * (chart.getHoleRadius() / 100.f)
                    : chart.getRadius();

            // textBounds[0] is reused on every call as the square around the inner circle, and
            // textBounds[1] as the area the text is laid out in.
            RectF holeRect = textBounds[0];
            holeRect.left = x - innerRadius;
            holeRect.top = y - innerRadius;
            holeRect.right = x + innerRadius;
            holeRect.bottom = y + innerRadius;
            RectF boundingRect = textBounds[1];
            boundingRect.set(holeRect);

            float radiusPercent = chart.getCenterTextRadiusPercent() / 100.f;
            // The text area shrinks equally on each side to the given percentage: a 200 px square
            // at 60 percent is inset 40 px per side, leaving 120 px, while zero or less keeps the
            // full square.
            if (radiusPercent > 0.0) {
                boundingRect.inset(
                        (boundingRect.width() - boundingRect.width() * radiusPercent) / 2.f,
                        (boundingRect.height() - boundingRect.height() * radiusPercent) / 2.f);
            }

            // The layout is rebuilt only when the text or its area differs from the last build;
            // otherwise the cached layout is drawn again.
            if (!centerText.equals(lastCenterText) || !boundingRect.equals(centerTextBounds)) {

                // Next time we won't recalculate StaticLayout...
                centerTextBounds.set(boundingRect);
                lastCenterText = centerText;

                // If width is 0, it will crash. Always have a minimum of 1
                float width = centerTextBounds.width();

                // The width is rounded up and kept at least 1 px, so a 0.4 px area gives a 1 px
                // wide layout.
                centerTextLayout = new StaticLayout(
                        centerText, 0, centerText.length(),
                        centerTextPaint, (int)Math.max(Math.ceil(width), 1.d),
                        Layout.Alignment.ALIGN_CENTER, 1.f, 0.f, false);
            }

            float layoutHeight = centerTextLayout.getHeight();

            c.save();

            // Clipping to the circle happens only on API 18 and above; on older versions the text
            // is not clipped to the round hole.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Path path = pathBuffer;
                path.reset();
                path.addOval(holeRect, Path.Direction.CW);
                c.clipPath(path);
            }

            // Centers the text vertically: a 120 px area with a 40 px tall layout shifts it 40 px
            // below the area's top.
            c.translate(boundingRect.left, boundingRect.top + (boundingRect.height() - layoutHeight) / 2.f);
            centerTextLayout.draw(c);
            // restore undoes both the clip and the translation made after save.
            c.restore();

            MPointF.recycle(center);
            MPointF.recycle(offset);
        }
    }

    private RectF[] textBounds;
    private StaticLayout centerTextLayout;

    @Override
    public void initBuffers() {

    }

    /**
     * releases the bitmap that is used for drawing the center hole.
     */
    public void releaseBitmap() {
        // The canvas is detached from the bitmap before the bitmap is recycled.
        if (bitmapCanvas != null) {
            bitmapCanvas.setBitmap(null);
            bitmapCanvas = null;
        }

        if (bitmapReference != null) {
            Bitmap drawBitmap = bitmapReference.get();
            if (drawBitmap != null) {
                drawBitmap.recycle();
            }
            // The reference is cleared and dropped, so later code sees no bitmap rather than a
            // recycled one.
            bitmapReference.clear();
            bitmapReference = null;
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        // The hole goes into the off-screen bitmap, the bitmap is drawn onto c, and the center
        // text comes last so it sits above the hole.
        drawHole(c);
        c.drawBitmap(bitmapReference.get(), 0.f, 0.f, null);
        drawCenterText(c);
    }

    public Paint getValuePaint() {
        return valuePaint;
    }

    public Paint getHolePaint() {
        return holePaint;
    }

    @Override
    public void drawValues(Canvas c) {

        MPointF center = chart.getCenterCircleBox();

        // get whole the radius
        float r = chart.getRadius();
        float rotationAngle = chart.getRotationAngle();
        float[] drawAngles = chart.getDrawAngles();
        float[] absoluteAngles = chart.getAbsoluteAngles();

        float phaseX = animator.getPhaseX();
        throw null;
    }

    @Override
    public void drawData(Canvas c) {

        int width = (int) viewPortHandler.getChartWidth();
        throw null;
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        // Uses the same condition that places center text inside the hole: chart.Ⅸ() true and
        // chart.ᤙ() false.
        boolean drawInnerArc = chart.Ⅸ() && !chart.ᤙ();

        if (!drawInnerArc || !chart.ഇ()) {

            float phaseX = animator.getPhaseX();
            throw null;
        }
    }
}
