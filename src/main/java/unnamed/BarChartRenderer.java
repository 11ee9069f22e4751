/*
 * Prepares bar rectangles from a bar data provider for a Canvas. initBuffers sizes one
 * ConfigurableBase per data set. drawDataSets walks the data sets and passes each visible one to
 * drawDataSet, which sets the border stroke from that set. drawHighlighted turns each Highlight
 * into a vertical span and passes it to setBarRect. The paints are built once in the constructor
 * and reconfigured per data set or highlight, and barRect is one shared rect whose contents hold
 * only until the next setBarRect call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

public class BarChartRenderer extends ChartRenderer {

    /**
     * Source of the bar data, the axis transformers and the full-bar highlight flag.
     */
    protected BarChartDataProvider dataProvider;

    /**
     * Buffer objects used for rendering bars.
     */
    protected ConfigurableBase[] barBuffers;

    /**
     * Rect reused for the bar currently being set up.
     */
    protected RectF barRect = new RectF();

    /**
     * Fill style only; no color is set on it here.
     */
    protected Paint fillPaint;

    /**
     * Color and width are set per data set in drawDataSet from the set's border settings.
     */
    protected Paint strokePaint;

    public BarChartRenderer(BarChartDataProvider chart, BoundsHolder animator, ViewTransform viewPortHandler) {
        super(animator, viewPortHandler);
        dataProvider = chart;

        // Semi-transparent black fill; drawHighlighted overwrites its color and alpha with each
        // data set's highlight settings.
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.rgb(0, 0, 0));
        // set alpha after color
        shadowPaint.setAlpha(120);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
        com.github.mikephil.charting.data.u1d2c barData = dataProvider.getBarData();
        barBuffers = new ConfigurableBase[barData.getDataSetCount()];
        for (int i = 0; i < barBuffers.length; i++) {
            BarDataSet set = (BarDataSet) barData.getDataSetByIndex(i);
            // Holds four values per bar, times the stack size for stacked sets: 10 entries with
            // stack size 3 give 120, and 10 unstacked entries give 40.
            barBuffers[i] = new ConfigurableBase(set.getEntryCount() * 4 * (set.isStacked() ?
                    set.getStackSize() : 1), barData.getDataSetCount(), set.isStacked());
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        prepareBuffers(dataProvider);
        throw null;
    }

    private RectF bufferRect = new RectF();

    @Override
    public void drawDataSets(Canvas c) {
        com.github.mikephil.charting.data.u1d2c barData = dataProvider.getBarData();

        // The loop index is passed on so drawDataSet knows which data set, and so which buffer, it
        // is handling.
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            BarDataSet set = (BarDataSet) barData.getDataSetByIndex(i);
            if (set.isVisible()) {
                drawDataSet(c, set, i);
                throw null;
            }
        }
    }

    protected void drawDataSet(Canvas c, BarDataSet dataSet, int index) {
        dataProvider.getTransformer(dataSet.getAxisDependency());

        strokePaint.setColor(dataSet.getBarBorderColor());
        strokePaint.setStrokeWidth(ChartUtils.convertDpToPixel(dataSet.getBarBorderWidth()));

        // Borders count only for a strictly positive width, so 0 disables them.
        final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

        renderHelper.prepare();
        throw null;
    }

    protected void setBarRect(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        // Centers the rect horizontally on x, with y1 as top and y2 as bottom: x = 5 with half
        // width 0.4 spans 4.6 to 5.4.
        barRect.set(x - barWidthHalf, y1, x + barWidthHalf, y2);
        renderHelper.reset();
        throw null;
    }

    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = dataProvider.getBarData();
        for (Highlight high : indices) {
            BarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            // Highlights that resolve to no data set, or to one with highlighting off, are
            // skipped.
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            // Entries rejected by handleEntry are skipped before any paint is changed.
            if (!handleEntry(e, set)) {
                continue;
            }
            Transformer trans = dataProvider.getTransformer(set.getAxisDependency());

            shadowPaint.setColor(set.getHighLightColor());
            // Alpha must follow setColor, because setColor also replaces the paint's alpha.
            shadowPaint.setAlpha(set.getHighLightAlpha());
            // A segment span is used only when the highlight names a stack index of 0 or more and
            // the entry is stacked; otherwise the bar runs from 0 to the entry's y.
            boolean isStack = (high.getStackIndex() >= 0) && e.isStacked();
            final float top;
            final float bottom;
            if (isStack) {
                // Full-bar mode spans the whole stack: if getPositiveSum returns 7 and
                // getNegativeSum returns 2, the span is 7 down to -2.
                if (dataProvider.isHighlightFullBarEnabled()) {
                    top = e.getPositiveSum();
                    bottom = -e.getNegativeSum();
                } else {
                    // Only the highlighted segment is used, with the range's x as top and y as
                    // bottom.
                    Vector2 range = e.getRanges()[high.getStackIndex()];
                    top = range.x;
                    bottom = range.y;
                }

            } else {
                top = e.getY();
                bottom = 0;
            }
            // Half of the shared bar width gives the rect's half width.
            setBarRect(e.getX(), top, bottom, barData.getBarWidth() / 2.f, trans);
            throw null;
        }
    }
}
