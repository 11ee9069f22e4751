package unnamed;

import com.github.mikephil.charting.data.CandleData;

/**
 * Interface for providing all the needed data for the candlestick chart.
 */

public interface CandleDataProvider extends AxisTransformProvider {

    /**
     * Candle data read by renderers; axis transforms come from the parent interface.
     */
    CandleData getCandleData();
}
