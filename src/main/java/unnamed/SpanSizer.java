/*
 * Gives how many grid spans the item at a position takes, given the layout manager and item count.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizer {
    int getSpanSize(@NonNull GridLayoutManager layoutManager, int position, int itemCount);
}
