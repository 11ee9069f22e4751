/*
 * Turns a View click into an item click that carries the position fixed at construction, so one
 * shared OnItemClickListener can tell which item was tapped.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(int i, View v);
    }

    final OnItemClickListener listener;
    final int position;

    public ItemClickListener(OnItemClickListener listener, int position) {
        this.listener = listener; this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.listener.onItemClick(this.position, v);
    }
}
