/*
 * Renders candlestick data sets for a chart data provider and keeps the provider and several float
 * scratch arrays as fields. drawData walks every data set of the provider's candle data and passes
 * only visible ones to drawDataSet, which fetches the transformer for the set's axis and the
 * animator's Y phase. drawHighlighted matches each highlight to its data set and entry and drops
 * those that cannot be shown.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;

public class CandleStickRenderer extends LineScatterCandleRadarRenderer {

    private float[] shadowBuffer = new float[8];

    private float[] bodyBuffer = new float[4];

    private float[] rangeBuffer = new float[4];

    private float[] openBuffer = new float[4];

    private float[] closeBuffer = new float[4];

    protected CandleDataProvider chart;

    public CandleStickRenderer(CandleDataProvider chart, BoundsHolder animator, ViewTransform viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void initBuffers() {

    }

    @Override
    public void drawData(Canvas c) {

        for (ICandleDataSet set : chart.getCandleData().getDataSets()) {

            if (set.isVisible()) {
                drawDataSet(c, set);
                throw null;
            }
        }
    }

    protected void drawDataSet(Canvas c, ICandleDataSet dataSet) {

        chart.getTransformer(dataSet.getAxisDependency());

        float phaseY = animator.getPhaseY();
        throw null;
    }

    @Override
    public void drawValues(Canvas c) {
        isDrawingValuesAllowed(chart);
        throw null;
    }

    @Override
    public void drawExtras(Canvas c) {

    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        CandleData candleData = chart.getCandleData();

        for (Highlight high : indices) {

            ICandleDataSet set = candleData.getDataSetByIndex(high.getDataSetIndex());

            // A highlight whose data set index no longer resolves, or whose set has highlighting
            // turned off, is skipped instead of failing.
            if (set == null || !set.isHighlightEnabled())
                continue;

            // The entry is looked up by the highlight's X and Y and cast to CandleEntry, which
            // holds for entries of candle data sets.
            CandleEntry e = (CandleEntry)set.getEntryForXValue(high.getX(), high.getY());

            // Entries outside the currently visible X range are skipped as well.
            if (!isInBoundsX(e, set))
                continue;

            e.ᴬ();
            animator.getPhaseY();
            throw null;
        }
    }
}
