/*
 * Declares what a chart needs from a set of entries: lookup by index, by touch position or by x
 * value, the y range, the axis side it plots against, its value formatter, and drawing style such
 * as line width, dashing and fill alpha.
 */
package unnamed;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Data set holding chart entries.
 */
public interface ChartDataSet<T extends Entry> {

    boolean isVisible();

    boolean isHighlighted();

    T getEntryAt(float xPos,float yPos);

    float getLineWidth();

    boolean isDashed();

    float getYMin();

    void setScaleRange(float scale, float total);

    YAxis.AxisDependency getAxisDependency();

    float getFillAlpha();

    void setValueFormatter(u1849 valueFormatter);

    T getEntryForIndex(int valueIndex);

    int getEntryIndex(T entry);

    float getYMax();

    u1849 getValueFormatter();

    List<T> getEntriesForXValue(float xVal);

    int getEntryCount();
}
