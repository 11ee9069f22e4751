/*
 * Supplies a chart's bar data and its full-bar highlight setting, alongside the axis transforms it
 * inherits.
 */
package unnamed;

import com.github.mikephil.charting.data.BarData;

public interface BarChartDataProvider extends AxisTransformProvider {

    boolean isHighlightFullBarEnabled();

    BarData getBarData();
}
