/*
 * Combines five chart data-provider interfaces into one type and adds nothing.
 */
package unnamed;

public interface LifecycleHost
        extends LineDataProvider,
        BarChartDataProvider, BubbleDataProvider, CandleDataProvider, ScatterDataProvider {
}
