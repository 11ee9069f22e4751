package unnamed;

import com.github.mikephil.charting.data.ScatterData;

/**
 * Provides the data of a scatter chart.
 */
public interface ScatterDataProvider extends AxisTransformProvider {

    /**
     * Returns the data set drawn by the scatter chart. Axis transformers come from the parent
     * interface.
     */
    ScatterData getScatterData();
}
