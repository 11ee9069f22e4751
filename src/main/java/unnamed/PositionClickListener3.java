/*
 * Click listener that captures an item position at creation and passes it, together with the
 * clicked view, to a callback.
 */
package unnamed;

import android.view.View;

public final class PositionClickListener3 implements View.OnClickListener {
    final ItemClickCallback listener;
    final int position;

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public PositionClickListener3(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }
}
