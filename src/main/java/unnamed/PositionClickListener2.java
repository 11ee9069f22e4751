/*
 * Click listener that keeps a fixed position and forwards each click, with that position and the
 * clicked view, to an ItemClickCallback, so one callback can serve many item views.
 */
package unnamed;

import android.view.View;

public final class PositionClickListener2 implements View.OnClickListener {

    final ItemClickCallback callback;

    final int position;

    public PositionClickListener2(ItemClickCallback callback, int position) {
        super();
        this.callback = callback;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

}
