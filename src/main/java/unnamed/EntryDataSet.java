/*
 * A ChartDataSet of chart Entry values that also reports getEntryCount2.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface EntryDataSet<T extends Entry> extends ChartDataSet<T> {

    public int getEntryCount2();
}
