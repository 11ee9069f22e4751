/*
 * Base renderer that adds one entry to a data set and refreshes the chart. handleEntry returns
 * false for a null entry; otherwise it adds the entry, notifies the set that its data changed,
 * invalidates the chart and returns true.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public abstract class ChartRenderer extends BaseRenderer {
    protected RenderHolder holder;

    public ChartRenderer(BoundsHolder boundsHolder, ViewTransform transform) {
        super(boundsHolder, transform);
        holder=new RenderHolder();

    }

    protected boolean handleEntry(Entry entry,EntryDataSet targetSet){
        if(entry==null){
            return false;
        }
        targetSet.addEntry(entry);


        if(entry!=null) {
            targetSet.notifyDataChanged();
            chart.invalidate();
            // the entry is reported as handled
            return true;

        }
        return false;
    }

    protected class RenderHolder {
    }
}
