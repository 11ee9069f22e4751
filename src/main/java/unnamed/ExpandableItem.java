/*
 * Contract for a list item that can be dragged open over an overlay. The item binds to its owner,
 * content view and overlay view, reports whether it is open or animating, handles touch, and
 * supplies per-position animation listeners and scroll notifications.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 代表每一个扩展Item
 */
public interface ExpandableItem {

    @NonNull
    View getView();

    /**
     * 让子项目绑定到他的内容上和覆盖
     *
     * @param owner    所属对象
     * @param content  此项目的主视图
     * @param overlay 覆盖视图
     */
    void bind(ItemOwner owner, View content, View overlay);

    /**
     *设置用户是否应该拖动此项目
     */
    void setDragEnabled(boolean enabled);

    /**
     * 设置项目的回调
     */
    void setCallback(ExpandableItemListener l);

    /**
     * 返回项目是否打开
     */
    boolean isOpen();

    /**
     * 返回用于拖动平移的内容视图
     */
    @NonNull
    View getContentView();

    /**
     * 处理触摸事件
     */
    void handleTouch(MotionEvent event);

    /**
     * 返回指定位置的动画更新监听器
     */
    ValueAnimator.AnimatorUpdateListener createUpdateListener(int itemPosition);

    /**
     * 返回此项目是否正在执行动画
     */
    boolean isAnimating();

    /**
     * 滚动时调用
     *
     */
    void onScrolled(int lastPosition, int dx, int dy);
}
