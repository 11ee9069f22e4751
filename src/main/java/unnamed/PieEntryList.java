/*
 * Marker type fixing ChartDataSet's element type to MPAndroidChart PieEntry.
 */
package unnamed;

import com.github.mikephil.charting.data.PieEntry;

public interface PieEntryList extends ChartDataSet<PieEntry> {
}
