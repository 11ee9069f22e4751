/*
 * Contract for a refresh layout: four of its methods return RefreshLayoutApi so calls can be
 * chained, animateSpring returns a ValueAnimator and getLayout a non-null ViewGroupHolder.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/** 
 * 刷新布局接口
 */
public interface RefreshLayoutApi {

    @NonNull
    ViewGroupHolder getLayout();

    RefreshLayoutApi finishRefresh();

    ValueAnimator animateSpring(int pull);

    RefreshLayoutApi finishLoadMore(int pull, boolean isFlase);

    RefreshLayoutApi setState(@NonNull RefreshState state);

    RefreshLayoutApi setRefreshHeader(@NonNull CustomRefreshHeader header, int MATCH_PARENT);

}
