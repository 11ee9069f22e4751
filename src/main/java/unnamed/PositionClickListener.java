/*
 * Click listener bound to a fixed position that passes it and the clicked view to an
 * OnItemClickCallback, so one callback can serve many items; the callback must not be null.
 */
package unnamed;

import android.view.View;

/** 
 * 位置点击监听器
 */
public final class PositionClickListener implements View.OnClickListener {

    final OnItemClickCallback listener;
    final int position;

    public PositionClickListener(OnItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position, View v);
    }

}
