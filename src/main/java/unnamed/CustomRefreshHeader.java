/*
 * Contract for a pull-to-refresh header built on RefreshComponent. The header supplies its view
 * and spinner style and takes theme colors. It receives callbacks for initialization, pulling,
 * release, the start and finish of the animator, and horizontal drags.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface CustomRefreshHeader extends RefreshComponent {

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * Restricted to the library and to subclasses; colors is a varargs parameter, so callers may
     * pass none, one or several.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull ViewGroupHolder kernel, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPulling(float percent, int offset, int height);


    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshLayoutApi refreshLayout, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull ViewGroupHolder layout, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull ViewGroupHolder refreshLayout, boolean success);

    boolean supportsHorizontalDrag();

    /**
     * Receives the drag direction, a horizontal percent, the left and right extension limits and
     * the current horizontal offset.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(boolean isLeft, float percentX, int extendLeftX, int extendRightX, int offsetX);
}
