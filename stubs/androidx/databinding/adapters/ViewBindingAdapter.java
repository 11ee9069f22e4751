// Stand-in for androidx.databinding:databinding-adapters (ViewBindingAdapter), which no registry serves:
// only the member the app's bindings call.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    /** The click listener, and whether the view takes clicks. */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
