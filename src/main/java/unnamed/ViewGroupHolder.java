/*
 * Wraps a non-null ViewGroup layout; setColors and setEnabled return a ViewGroupHolder, allowing
 * chained calls.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

public interface ViewGroupHolder {
    @NonNull
    ViewGroup getLayout();

    ViewGroupHolder setColors(@ColorRes int... colorResIds);

    ViewGroupHolder setEnabled(boolean enabled);
}
