/*
 * Chart data set type whose entries are BubbleEntry values.
 */
package unnamed;

import com.github.mikephil.charting.data.BubbleEntry;

public interface IBubbleDataSet extends

        EntryDataSet<BubbleEntry> {

}
