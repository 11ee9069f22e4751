/*
 * Draws bubble chart data on an Android Canvas, reading the data through the provider given to the
 * constructor and passing the ValueHolder and ViewTransform to the parent renderer. drawDataSets
 * walks the data sets of the provider's bubble data and hands each visible one to drawBubble,
 * which stops early for sets without entries.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class BubbleChartRenderer extends ChartRenderer {

    protected BubbleChartProvider bubbleChart;

    private float[] pointBuffer = new float[4];

    private float[] valueBuffer = new float[2];

    private float[] sizeBuffer = new float[3];

    public BubbleChartRenderer(BubbleChartProvider chart, ValueHolder holder, ViewTransform trans) {
        super(holder, trans);

        bubbleChart = chart;

        // Bubbles use a filled drawPaint; strokePaint draws a 1.5 dp line converted to pixels, so
        // the line looks the same width at any screen density.
        drawPaint.setStyle(Paint.Style.FILL);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(ChartUtils.convertDpToPixel(1.5f));
    }

    @Override
    public void initBuffers() {
        // Nothing to do
    }

    @Override
    public void drawData(Canvas c) {

        // Nothing is prepared or drawn while the provider has no bubble data.
        if (bubbleChart.getBubbleData() != null) {

            prepareBuffers(bubbleChart);
            throw null;
        }
    }



    @Override
    public void drawDataSets(Canvas canvas) {

        for (IBubbleDataSet dataSet : bubbleChart.getBubbleData().getDataSets()) {

            // Hidden sets are skipped and the loop goes on with the next one.
            if (!dataSet.isVisible())
                continue;

            drawBubble(canvas, dataSet);
        }
    }

    protected void drawBubble(Canvas canvas, IBubbleDataSet dataSet) {

        // A set with zero entries returns before the transformer lookup.
        if (dataSet.getEntryCount() < 1) {
            return;
        }

        bubbleChart.getTransformer(dataSet.getAxisDependency());

        bounds.getUpperBound();
        throw null;
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlights(Canvas c, Highlight[] indices) {

        bubbleChart.getBubbleData();

        bounds.getUpperBound();
        throw null;
    }
}
