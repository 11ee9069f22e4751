/*
 * Renders line chart data on an Android Canvas from a LineChartProvider, with a white anti-aliased
 * fill paint and three reusable Path objects. drawHighlights looks up each highlight's data set by
 * index in the chart's LineData, finds the entry at the highlight's x and y, and goes on only for
 * sets that exist, allow highlighting and hold that entry within bounds. An offscreen Bitmap, held
 * weakly together with its Canvas, is freed by releaseBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Renderer for the LineChart.
 */
public class LineChartRenderer extends BaseRenderer2 {
    protected Paint paint;

    protected Path drawPath = new Path();

    protected Path circlePath = new Path();

    protected Path fillPath = new Path();

    protected LineChartProvider chart;

    protected Canvas bitmapCanvas;

    protected Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * Weak, so the bitmap can be collected when nothing else holds it; get() may return null.
     */
    protected WeakReference<Bitmap> bitmapRef;

    private float[] pointBuffer = new float[4];

    private HashMap<DataSetKey, Object> dataSetCache = new HashMap<>();

    public LineChartRenderer(LineChartProvider chart, ValueHolder holder,
                             ViewTransform transform) {
        super(holder, transform);
        this.chart = chart;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

    }

    @Override
    public void initBuffers() {

    }

    @Override
    public void drawData(Canvas c) {
        prepareBuffers(chart);
        throw null;
    }

    @Override
    public void drawDataSets(Canvas c) {
        viewTransform.getChartWidth();
        throw null;
    }

    private float[] valueBuffer = new float[2];

    protected void drawValues(Canvas c) {
        drawPaint.setStyle(Paint.Style.FILL);
        bounds.getUpperBound();
        throw null;
    }


    @Override
    public void drawExtras(Canvas c) {
        drawValues(c);
        throw null;
    }

    @Override
    public void drawHighlights(Canvas c, Highlight[] indices) {
        LineData lineData = chart.getLineData();

        for (Highlight high : indices) {

            // The cast needs every data set in the LineData to be a LineChartDataSet, or a
            // ClassCastException is thrown.
            LineChartDataSet set = (LineChartDataSet) lineData.getDataSetByIndex(high.getDataSetIndex());

            // A null set or one with highlighting switched off is skipped without drawing.
            if (set == null || !set.isHighlightEnabled())
                continue;

            Entry e = set.getEntryForXValue(high.getX(), high.getY());

            // Entries that isInBounds rejects for this set are skipped too.
            if (!isInBounds(e, set))
                continue;

            chart.getTransformer(set.getAxisDependency());

            e.₺();
            e.Ễ();
            bounds.getUpperBound();
            throw null;
        }
    }

    /**
     * Releases the drawing bitmap.
     */
    public void releaseBitmap() {
        // The canvas is detached from the bitmap first, so it no longer points at pixels that are
        // recycled below.
        if (bitmapCanvas != null) {
            bitmapCanvas.setBitmap(null);
            bitmapCanvas = null;
        }
        if (bitmapRef != null) {
            Bitmap bitmap = bitmapRef.get();
            if (bitmap != null) {
                bitmap.recycle();
            }
            // Clearing and dropping the reference leaves no pointer to the recycled bitmap.
            bitmapRef.clear();
            bitmapRef = null;
        }
    }

}
