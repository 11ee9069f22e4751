package unnamed;

import com.github.mikephil.charting.components.YAxis;

/**
 * Provides the transformer for an axis.
 */
public interface AxisTransformProvider extends ChartProvider {

    /**
     * Each axis dependency, left or right, has its own transformer.
     */
    Transformer getTransformer(YAxis.AxisDependency axis);

}
