/*
 * Forwards a view's click, tagged with a fixed source id, to one ClickCallback, so that a single
 * callback can serve many views.
 */
package unnamed;

import android.view.View;

/** The click listener of a binding's view: hands the click to the binding with the view's source id. */
public final class BindingClickListener implements View.OnClickListener {
    private final ClickCallback listener;
    private final int sourceId;

    public BindingClickListener(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The callback tells views apart by sourceId, which was fixed when this listener was
        // built.
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
