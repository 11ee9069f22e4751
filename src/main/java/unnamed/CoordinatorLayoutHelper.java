/*
 * Wires the AppBarLayout children of a CoordinatorLayout to a two-flag toggle listener and turns
 * off nested scrolling on the refresh layout. For any other view nothing changes, and any
 * Throwable is printed and swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorLayoutHelper {
    public static void bindAppBarOffsetListeners(View coordinatorLayout, RefreshLayoutApi refreshLayout, ToggleListener listener) {
        try {
            if (coordinatorLayout instanceof CoordinatorLayout) {
                refreshLayout.getLayout().setEnableNestedScroll(false);
                ViewGroup viewGroup = (ViewGroup) coordinatorLayout;
                for (int i = viewGroup.getChildCount() - 1; i >= 0; --i) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // Both flags come from the offset. With a scroll range of 200,
                                // offset 0 gives (true, false) and offset -200 gives (false,
                                // true); any offset in between gives two false flags.
                                listener.onToggled(verticalOffset >= 0,
                                        appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
