/*
 * Draws a chart that mixes several data types by keeping an ordered list of per-type renderers and
 * passing each drawing phase to every renderer in list order. createRenderers rebuilds that list
 * from the chart's draw order, so it must run before the draw calls if they are to match the
 * chart's current data. The chart is reached through a weak reference; once the chart is gone,
 * createRenderers leaves the list empty and drawHighlighted returns without drawing. Highlights
 * are split per renderer by data index before they are handed on.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Renderer that draws a combined chart by delegating to one renderer per data type.
 *
 */
public class CombinedChartRenderer extends BaseDataRenderer {

    /**
     * Scratch list reused by drawHighlighted and cleared for each renderer, so one renderer's
     * highlights never carry over into the next.
     */
    protected List<Highlight> highlights;
    /**
     * Held weakly so that this renderer does not keep the chart alive.
     */
    protected WeakReference<Chart> chartRef;
    protected List<BaseDataRenderer> renderers;

    protected CombinedChartRenderer() {
        super(null, null);
    }

    @Override
    public void initBuffers() {
        for (BaseDataRenderer renderer : renderers) {
            renderer.initBuffers();
        }
    }

    @Override
    public void drawData(Canvas c) {

        // Later renderers paint over earlier ones, so list order is the visual stacking order.
        for (BaseDataRenderer renderer : renderers) {
            renderer.drawData(c);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (BaseDataRenderer renderer : renderers)
            renderer.drawValues(c);
    }

    /**
     * Creates the renderers needed for this combined-renderer in the chart's draw order.
     */
    public void createRenderers() {
        // Clearing first stops repeated calls from stacking duplicate renderers.
        renderers.clear();
        CombinedChart chart = (CombinedChart) chartRef.get();
        if (chart == null) return;

        CombinedChart.DrawOrder[] orders = chart.getDrawOrder();

        for (CombinedChart.DrawOrder order : orders) {
            switch (order) {
                case BAR:
                    // A type that appears in the draw order but has no data gets no renderer.
                    if (chart.getBarData() != null)
                        renderers.add(new BarChartRenderer(chart, animator, viewPortHandler));
                    break;
                case BUBBLE:
                    if (chart.getBubbleData() != null)
                        renderers.add(new BubbleChartRenderer(chart, animator, viewPortHandler));
                    break;
                case LINE:
                    if (chart.getLineData() != null)
                        renderers.add(new LineChartRenderer(chart, animator, viewPortHandler));
                    break;
                case CANDLE:
                    if (chart.getCandleData() != null)
                        renderers.add(new CandleStickRenderer(chart, animator, viewPortHandler));
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null)
                        renderers.add(new ScatterRenderer(chart, animator, viewPortHandler));
                    break;
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        for (BaseDataRenderer renderer : renderers)
            renderer.drawExtras(c);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        Chart chart = chartRef.get();
        if (chart == null) return;
        for (BaseDataRenderer renderer : renderers) {

            com.github.mikephil.charting.data.u1ec4 data = null;

            if (renderer instanceof BarChartRenderer)
                data = ((BarChartRenderer) renderer).dataProvider.getBarData();
            else if (renderer instanceof LineChartRenderer)
                data = ((LineChartRenderer) renderer).chart.getLineData();
            else if (renderer instanceof CandleStickRenderer)
                data = ((CandleStickRenderer) renderer).chart.getCandleData();
            else if (renderer instanceof ScatterRenderer)
                data = ((ScatterRenderer) renderer).chart.getScatterData();
            else if (renderer instanceof BubbleChartRenderer)
                data = ((BubbleChartRenderer) renderer).bubbleChart.getBubbleData();

            // Example: given highlights with data indices 0, 1 and -1, a renderer whose data sits
            // at position 1 of the chart's data list receives the 1 and -1 highlights. A renderer
            // of an unmatched type has null data and index -1, so it receives only the -1
            // highlights.
            int dataIndex = data == null ? -1 : ((com.github.mikephil.charting.data.u1a52) chart.getData()).ᖸ().indexOf(data);

            highlights.clear();

            for (Highlight h : indices) {
                if (h.getDataIndex() == dataIndex || h.getDataIndex() == -1)
                    highlights.add(h);
            }

            renderer.drawHighlighted(c, highlights.toArray(new Highlight[this.highlights.size()]));
        }

    }
}
