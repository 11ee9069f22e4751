/*
 * Wraps one content view with a pull-to-refresh header that holds a ProgressBar.
 * onInterceptTouchEvent claims a gesture once the finger moves down past the touch slop while the
 * content is at its top, nothing is refreshing and the view is enabled. onTouchEvent then moves
 * the content and header together by a damped distance and scales the bar. On release past
 * refreshTriggerDistance it animates to finalOffset and calls the listener when that animation
 * ends; otherwise it animates back. currentOffsetTop is the shared position: offset changes and
 * animation ends update it, and onLayout places both children from it.
 */
package com.garrilix.walk.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garrilix.walk.R;

/**
 * 下拉刷新控件
 */
public class PullRefreshLayout extends ViewGroup {


    private View target; //要包裹的内容
    private RelativeLayout headerContainer;
    private ProgressBar progressBar;
    private int touchSlop;

    /**
     * Pixels the target's top sits below the top padding. onLayout adds it to both children, so it
     * must always match the target's real position.
     */
    private int currentOffsetTop; //顶部距离
    private int finalOffset; //结束距离
    /**
     * Set to 64dp in the constructor. The damped pull (half the finger travel) must exceed it both
     * to show the release state and to start a refresh on release.
     */
    private int refreshTriggerDistance; // 刷新监听的距离，一般与finalOffset相同
    private int scaleStartDistance; //开始下拉时进度条的初始缩放距离
    /**
     * Codes used by setRefreshState and updatePullState: 0 reset, 1 past the trigger, 2
     * refreshing, 3 pulling. Only setRefreshState reads the field, to skip a code it already
     * holds.
     */
    private int state = 3; // 当前状态

    private int refreshViewHeight; // 刷新头部高度
    /**
     * Child index of headerContainer found in onMeasure, or -1 when it is not a child;
     * getChildDrawingOrder uses it.
     */
    private int refreshViewIndex;
    private int animationDuration; // 动画时长

    private boolean isDragging;
    private float initialMotionY;
    private int fromOffset; // 开始偏移
    private int activePointerId;
    private boolean refreshing;
    private OnRefreshListener refreshListener;
    /**
     * Shifts the header's bottom edge relative to the target's top in onLayout; positive values
     * push the header down over the content.
     */
    private int progressViewOffset = 0; // 可自行设置偏移

    // 回到初始位置的动画
    private final Animation moveToStartAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            moveToStart(interpolatedTime);
        }
    };

    private final Animation animateToRefreshAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear from fromOffset to finalOffset over the interpolated time: going from 200 to
            // 128, t 0.5 gives 164.
            int targetTop = fromOffset + (int) ((finalOffset - fromOffset) * interpolatedTime);
            // offsetTopAndBottom moves by a delta, so the wanted top is turned into the distance
            // from where the target is now.
            int offset = targetTop + getPaddingTop() - target.getTop();
            setTargetOffsetTopAndBottom(offset, false /* requires update */);
        }
    };

    /**
     * Stored by updateRefreshing. The release path passes true and setRefreshing passes false, so
     * a programmatic refresh animates without calling the listener.
     */
    private boolean notifyOnRefresh;

    private Animation.AnimationListener animateToRefreshListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            headerContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // refreshing may have been cleared while this animation ran. In that case the header
            // is hidden and the content animates back instead of notifying.
            if (refreshing) { // 刷新
                if (notifyOnRefresh && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            } else {
                headerContainer.setVisibility(View.GONE); //Gone放大缩放
                animateToStartPosition();  //恢复
            }
            // onLayout places children using currentOffsetTop, so it must match the target's top
            // below the top padding after the animation.
            currentOffsetTop = target.getTop() - getPaddingTop();
        }
    };

    // 回退到正常
    private Animation.AnimationListener moveToStartListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            headerContainer.setVisibility(View.GONE); //Gone放大缩放
            currentOffsetTop = target.getTop() - getPaddingTop();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

    };
    private Interpolator interpolator = new DecelerateInterpolator(2.0f);


    public interface OnRefreshListener {
        void onRefresh();
    }


    /**
     * Converts the distances from dp to pixels. It adds the header as a child before any XML
     * children are attached, so the header comes first in child order.
     */
    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();       // 允许移动的距离
        animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);

        refreshTriggerDistance = dpToPx(64);
        finalOffset = refreshTriggerDistance;
        scaleStartDistance = dpToPx(30);

        // Inflated without a parent. onMeasure sizes it to the full inner width and
        // refreshViewHeight, and it stays GONE until a pull or a refresh shows it.
        headerContainer = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.base_pull_to_refresh, null);
        progressBar = (ProgressBar) headerContainer.findViewById(R.id.refresh_loading);
        refreshViewHeight = dpToPx(60);// 高度
        headerContainer.setVisibility(View.GONE);
        addView(headerContainer);

        setWillNotDraw(false);
        // Without this, getChildDrawingOrder is not consulted and the header would be drawn in
        // plain child order.
        setChildrenDrawingOrderEnabled(true);
    }


    /**
     * 设置刷新监听
     *
     * @param listener listener
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Whether a pull starts a refresh. */
    public void setEnabledRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    public void setProgressViewOffset(int progressViewOffset) {
        // Takes effect at the next onLayout, which reads progressViewOffset; the header stays
        // hidden until a pull shows it again.
        headerContainer.setVisibility(View.GONE);
        this.progressViewOffset = progressViewOffset;
        headerContainer.invalidate();
    }

    public int getFinalOffset() {
        return finalOffset;
    }

    /**
     * 控制进度条的缩放情况
     *
     * @param offset
     */
    private void updateProgressScale(float offset) {
        // The bar's scale follows the pull: 1 up to scaleStartDistance, then linear up to 1.8 at
        // refreshTriggerDistance, then held. At density 2 (60 and 128 px), an offset of 94 gives
        // 34 * 0.8 / 68 + 1 = 1.4.
        if (offset > refreshTriggerDistance) { //大于刷新视图距离(finalOffset),圆形进度条放到最大倍数(大)(最大状态)
            progressBar.setScaleX(1.8f);
            progressBar.setScaleY(1.8f);
        } else if (offset > scaleStartDistance) { //大于放大距离
            float offsetScale = (offset - scaleStartDistance) * 0.79999995f / (refreshTriggerDistance - scaleStartDistance) + 1;
            progressBar.setScaleX(offsetScale);
            progressBar.setScaleY(offsetScale);
        } else {//小于放大距离
            progressBar.setScaleX(1f);
            progressBar.setScaleY(1f);
        }
    }

    private void animateToRefreshPosition() {
        fromOffset = currentOffsetTop;
        animateToRefreshAnimation.reset();
        animateToRefreshAnimation.setDuration(animationDuration);
        animateToRefreshAnimation.setInterpolator(interpolator);
        animateToRefreshAnimation.setAnimationListener(animateToRefreshListener);

        headerContainer.clearAnimation();
        headerContainer.startAnimation(animateToRefreshAnimation);
    }

    /**
     * 设置刷新状态
     *
     * @param state
     */
    public void setRefreshState(int state) {
        // Acts only when the code changes. Code 1 gives the full 1.8 scale of a complete pull,
        // while 0 and 2 reset it to 1; other codes are stored but change nothing.
        if (this.state != state) {
            if (state == 0) {  // 重置
                progressBar.setScaleX(1f);
                progressBar.setScaleY(1f);
            } else if (state == 1) { // "松开刷新"
                progressBar.setScaleX(1.8f);
                progressBar.setScaleY(1.8f);
            } else if (state == 2) {// "刷新中..."
                progressBar.setScaleX(1f);
                progressBar.setScaleY(1f);
            }
            this.state = state;
        }
    }

    /**
     * 更新下拉相关状态
     */
    private void updatePullState(int state, float offset) {
        if (state == 3) {//"下拉"状态
            progressBar.clearAnimation();//加载中不去变化
            updateProgressScale(offset);//防止下拉闪屏
            this.state = state;
        }
    }

    /**
     * Reports whether the content can still scroll toward its top, in which case the pull is left
     * to the content. From SDK 14 the view is asked directly; the older path checks the first
     * visible item and its top against the padding.
     */
    private boolean canChildScrollUp() {
        if (Build.VERSION.SDK_INT < 14) {
            if (target instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) target;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else if (target instanceof RecyclerView) {
                RecyclerView mRecyclerView = (RecyclerView) target;
                int firstVisibleItemPosition = 0;
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    firstVisibleItemPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

                    int[] lastPositions = new int[staggeredGridLayoutManager.getColumnCountForAccessibility(null, null)];
                    staggeredGridLayoutManager.findFirstVisibleItemPositions(lastPositions);
                    firstVisibleItemPosition = findMinPosition(lastPositions);
                }
                return mRecyclerView.getChildCount() > 0
                        && (firstVisibleItemPosition > 0 || mRecyclerView.getChildAt(0)
                        .getTop() < mRecyclerView.getPaddingTop());
            }
            return target.getScrollY() > 0;
        } else {
            return ViewCompat.canScrollVertically(target, -1);
        }
    }


    /**
     * 获取触摸事件的y坐标
     *
     * @param event
     * @param activePointerId
     * @return
     */
    private float getMotionEventY(MotionEvent event, int activePointerId) {
        // Returns -1 when the pointer id is not in this event; callers then give up on the event.
        final int index = MotionEventCompat.findPointerIndex(event, activePointerId);//手势按下的索引
        if (index < 0) { // 按下的索引大于0才是正确
            return -1;
        }
        // 按下的位置
        return MotionEventCompat.getY(event, index);
    }

    /**
     * The loop doesn't stop at a match, so the last child other than the header becomes the
     * target. Once set, the target is kept.
     */
    private void ensureTarget() {
        if (target != null) {
            return;
        }
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerContainer) {
                    target = child;
                }
            }
        }
    }

    /**
     * The default scaled DPI = 1. Use this method to scale the DPI.
     *
     * @param dp
     * @return Pixels
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    private int findMinPosition(int[] lastPositions) {
        int min = 0;
        if (lastPositions != null && lastPositions.length > 0) {
            for (int value : lastPositions) {
                if (value < min) {
                    min = value;
                }
            }
        }
        return min;
    }

    private void moveToStart(float interpolatedTime) {
        // Linear from fromOffset back to 0: with fromOffset 100 and t 0.25, the offset below the top padding is 75.
        int targetTop = fromOffset - (int) (fromOffset * interpolatedTime);
        int offset = targetTop + getPaddingTop() - target.getTop();
        setTargetOffsetTopAndBottom(offset, false /* requires update */);
    }

    private void animateToStartPosition() {
        // Starts from the current offset. moveToStart shrinks it to 0, and the listener then hides
        // the header and resyncs currentOffsetTop.
        fromOffset = currentOffsetTop;
        moveToStartAnimation.reset();
        moveToStartAnimation.setDuration(animationDuration);
        moveToStartAnimation.setInterpolator(interpolator);
        moveToStartAnimation.setAnimationListener(moveToStartListener);
        headerContainer.clearAnimation();
        headerContainer.startAnimation(moveToStartAnimation);
    }


    /**
     * offset is a delta applied equally to content and header so they move as one; bringToFront
     * keeps the header drawn over the content.
     */
    private void setTargetOffsetTopAndBottom(int offset, boolean requiresUpdate) {
        Log.i("setTargetOffsetTop:", "offset:" + offset);

        target.offsetTopAndBottom(offset);

        headerContainer.bringToFront();
        headerContainer.offsetTopAndBottom(offset);

        // Read back from the real top so that a later onLayout, which places children from
        // currentOffsetTop, keeps them where they were moved.
        currentOffsetTop = target.getTop() - getPaddingTop();
        if (requiresUpdate && Build.VERSION.SDK_INT < 11) {
            invalidate();
        }
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);

        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            // Tracking moves to the other of the first two pointers: index 1 if index 0 lifted,
            // otherwise index 0.
            activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
        }
    }


    /**
     * Draws the header last so it sits above the content, and shifts later children up by one.
     * With 3 children and the header at index 0, slots 0, 1 and 2 draw children 1, 2 and 0.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (refreshViewIndex < 0) { //刷新视图索引小于0，原来顺序
            return i;
        } else if (i == childCount - 1) { // 否则反过来
            return refreshViewIndex; //刷新试图作为外层包裹
        }
        if (i >= refreshViewIndex) {
            return i + 1;
        }
        return i;
    }

    /**
     * 滑动事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // If the content can still scroll up, a refresh is running, or the layout is disabled, the
        // events pass through untouched.
        if (!isEnabled() || canChildScrollUp() || refreshing) {  // 是否可用、子视图是否可以向上滑动、刷新
            return false;
        }

        final int action = MotionEventCompat.getActionMasked(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN: // 按下事件，初始化状态
                // A zero move changes no position, but it resyncs currentOffsetTop and brings the
                // header to the front.
                setTargetOffsetTopAndBottom(0, true);
                activePointerId = MotionEventCompat.getPointerId(event, 0); // 第一个点
                isDragging = false;// 是否可刷新
                final float initialMotionY = getMotionEventY(event, activePointerId); // 第一个点
                if (initialMotionY == -1) {
                    return false;
                }
                this.initialMotionY = initialMotionY;
                break;

            case MotionEvent.ACTION_MOVE:
                if (activePointerId == -1) {
                    return false;
                }
                final float y = getMotionEventY(event, activePointerId);
                if (y == -1) {
                    return false;
                }

                final float yDiff = y - this.initialMotionY;
                // Only a downward move beyond the touch slop from the down point starts a drag;
                // upward movement never does.
                if (yDiff > touchSlop && !isDragging) {
                    isDragging = true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                activePointerId = -1;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent and the child
        // receives a cancel.
        return isDragging; // 是否可以刷新
    }

    /**
     * Both children take the full inner width. The target fills the padded area, moved down by
     * currentOffsetTop. The header sits just above it and is not shifted by the top padding: with
     * a 120 px header, progressViewOffset 0 and an offset of 128, it spans 8 to 128.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 保持其他子视图的layout
        ensureTarget();
        if (target == null) {
            return;
        }

        final int height = getMeasuredHeight();
        final int width = getMeasuredWidth();
        final int left = getPaddingLeft();
        final int top = getPaddingTop();
        final int right = getPaddingRight();
        final int bottom = getPaddingBottom();

        target.layout(left, top + currentOffsetTop, left + width - right, top + height - bottom + currentOffsetTop);
        headerContainer.layout(left, (-refreshViewHeight + progressViewOffset) + currentOffsetTop, left + width - right, progressViewOffset + currentOffsetTop);//圆动画显示(根据进度移动)

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ensureTarget();
        if (target == null) {
            return;
        }

        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingRight() - getPaddingLeft(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        target.measure(width, height);
        headerContainer.measure(width, MeasureSpec.makeMeasureSpec(refreshViewHeight, MeasureSpec.EXACTLY));

        // Recomputed on every measure, because bringToFront during a drag moves the header to the
        // last child index and the value can change.
        refreshViewIndex = -1;
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index) == headerContainer) {
                refreshViewIndex = index;
                break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // 最终滑动距离
            final int offset;
            if (isDragging) {
                final int action = MotionEventCompat.getActionMasked(event);

                int pointerIndex;

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE: {

                        pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                        if (pointerIndex < 0) {
                            return false;
                        }

                        //按下位置
                        final float y = MotionEventCompat.getY(event, pointerIndex);
                        // Only half the finger travel counts, so the content lags behind the
                        // finger.
                        final float yDiff = (y - initialMotionY) * 0.5f;// 下拉距离

                        float percent = yDiff / refreshTriggerDistance;
                        // The finger is above where it went down: the event is not consumed and
                        // nothing moves.
                        if (percent < 0) {
                            return false;
                        }

                        float boundedPercent = Math.min(1f, Math.abs(percent));
                        // Up to the trigger, the content follows yDiff exactly. Beyond it, the
                        // extra distance adds a tension that grows ever more slowly and tops out
                        // at twice finalOffset. With 128 px for both, yDiff 200 gives extra 72,
                        // tension percent 0.5625, tension 0.2417 and targetY 128 + 61.9 = 189.9,
                        // which the cast makes 189.
                        float extraOS = Math.abs(yDiff) - refreshTriggerDistance;
                        float slingshotDist = finalOffset;
                        float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, slingshotDist * 2) / slingshotDist);
                        float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;
                        float targetY = (boundedPercent * slingshotDist) + (tensionPercent * slingshotDist * 2);

                        if (headerContainer.getVisibility() != View.VISIBLE) { // 可见(主要还是显示进度条)
                            headerContainer.setVisibility(View.VISIBLE);
                        }

                        // targetY is an absolute offset; subtracting currentOffsetTop turns it
                        // into the delta that setTargetOffsetTopAndBottom expects.
                        offset = (int) targetY - currentOffsetTop;


                        // Uses the same damped distance and threshold as the release check, so the
                        // bar is at full size exactly when letting go would start a refresh.
                        if (yDiff > refreshTriggerDistance) { // 大于刷新距离
                            setRefreshState(1);
                        } else {
                            updatePullState(3, yDiff);//防止闪屏
                        }
                        setTargetOffsetTopAndBottom(offset, /* requires update */true); // 移动
                        break;
                    }
                    case MotionEventCompat.ACTION_POINTER_DOWN:
                        pointerIndex = MotionEventCompat.getActionIndex(event);
                        activePointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                        break;

                    case MotionEventCompat.ACTION_POINTER_UP:
                        onSecondaryPointerUp(event);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 取消滚动
                        if (activePointerId == -1) { //没有手指按下
                            return false;
                        }

                        // If the tracked pointer is missing, getY throws IllegalArgumentException,
                        // which the catch below logs and reports as a consumed event.
                        pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                        final float y = MotionEventCompat.getY(event, pointerIndex);
                        float overScrollTop = (y - initialMotionY) * 0.5f;
                        isDragging = false;

                        // A refresh started here notifies the listener once the content reaches
                        // finalOffset.
                        if (overScrollTop > refreshTriggerDistance) { //触发刷新
                            updateRefreshing(true, true);
                            setRefreshState(2);
                        } else { // 否则重新回去
                            refreshing = false;
                            animateToStartPosition();
                            setRefreshState(0);
                        }

                        activePointerId = -1;
                        return false;
                }
            } else {
                return super.onTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            Log.e(PullRefreshLayout.class.getSimpleName(), e.getMessage());
            return true;
        }
        return true;
    }


    /**
     * Does nothing when the state is unchanged. Otherwise it records whether the end of the
     * refresh animation should call the listener, then animates to finalOffset or back to the
     * start.
     */
    public void updateRefreshing(boolean refreshing, final boolean notify) {
        if (this.refreshing != refreshing) {
            notifyOnRefresh = notify;
            ensureTarget();
            this.refreshing = refreshing;
            if (refreshing) {
                animateToRefreshPosition();
            } else {
                animateToStartPosition();
            }
        }
    }


    /**
     * Programmatic control that never calls the listener; setRefreshing(false) is how a finished
     * refresh returns the content to the start.
     */
    public void setRefreshing(final boolean refreshing) {
        if (this.refreshing != refreshing) {
            updateRefreshing(refreshing, false /* notify */);
        }
    }


}
