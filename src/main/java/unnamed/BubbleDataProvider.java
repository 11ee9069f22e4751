package unnamed;

import com.github.mikephil.charting.data.BubbleData;

/**
 * Interface that provides everything there is to know about bubble data.
 */
public interface BubbleDataProvider extends AxisTransformProvider {

    /**
     * Bubble data read by renderers; axis transforms come from the parent interface.
     */
    BubbleData getBubbleData();
}
