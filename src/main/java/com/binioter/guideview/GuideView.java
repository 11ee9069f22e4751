/*
 * Draws a dimmed overlay with a transparent hole, either a rounded rectangle or a circle, over a
 * target area, and lays out child views around that hole. Callers set the colour, target rect,
 * insets, shape and anchoring through setters before the first measure. onMeasure sizes the view
 * to its parent, applies the insets to contentRect once, and records any height change as
 * scrollDelta. onLayout then shifts the hole by that delta and places each child against one of
 * its edges. onDraw repaints an off-screen bitmap each frame: first the overlay fill, then the
 * hole erased with a CLEAR paint; the bitmap is copied to the view canvas, with an optional label
 * on top.
 */
package com.binioter.guideview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

class GuideView extends ViewGroup {

    /**
     * Target area where the hole is cut and where children are anchored. applyInsets and the
     * scroll offset in onLayout change it in place, and getContentRect hands out this same
     * instance.
     */
    private final RectF contentRect = new RectF();
    /**
     * Starts at the real screen size and is reset to the measured size in onMeasure, but only its
     * left/top are read, as the bitmap's drawing origin.
     */
    private final RectF bitmapRect = new RectF();
    /**
     * Scratch rect reused for every child in onLayout.
     */
    private final RectF childRect = new RectF();

    /**
     * Latch that makes applyInsets run only once; without it every measure pass would push
     * contentRect out by the insets again.
     */
    private boolean layoutDone;

    /**
     * Shared inset, used for any side whose own inset is zero; a non-zero side inset replaces it
     * rather than adding to it.
     */
    private int inset = 0;
    private int insetLeft = 0;
    private int insetTop = 0;
    private int insetRight = 0;
    private int insetBottom = 0;

    /**
     * When true, onDraw fills the overlay without cutting the hole.
     */
    private boolean skipMask = false;
    /**
     * Used as both the x and y corner radius for the rectangular shape.
     */
    private int cornerRadius = 0;
    private int shape = 0;//0:矩形，1:圆形

    private final Paint overlayPaint;
    /**
     * CLEAR xfermode sets the covered pixels to fully transparent, whatever the paint colour.
     */
    private Paint clearPaint;

    /**
     * Drawing into this separate bitmap lets the CLEAR paint erase only overlay pixels; the result
     * is then composited onto the view canvas.
     */
    private Bitmap bufferBitmap;
    private Canvas bufferCanvas;

    /**
     * Height change found in onMeasure relative to initialHeight; the next onLayout applies it and
     * resets it to 0.
     */
    private int scrollDelta = 0;
    /**
     * Recorded on the first measure; onLayout advances it by each applied delta, so later deltas
     * are measured from the last layout.
     */
    private int initialHeight;
    private boolean firstMeasure = true;

    /************** 文字 **********************/
    private String label = "跳过>";
    private Paint textPaint;
    private final RectF textRect = new RectF();
    /**
     * Off by default; the label is drawn only after setShowLabel(true).
     */
    private boolean showLabel;

    public GuideView(Context context) {
        this(context, null, 0);
    }

    /**
     * Sizes the buffer from getRealMetrics, the full display including system bars, so the overlay
     * covers the whole screen before any measure; no later method resizes it.
     */
    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A ViewGroup skips onDraw by default; without this line neither the overlay nor the label
        // would be painted.
        setWillNotDraw(false);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        final int realWidth = dm.widthPixels;
        final int realHeight = dm.heightPixels;
        bitmapRect.set(0, 0, realWidth, realHeight);

        bufferBitmap = Bitmap.createBitmap(realWidth,
                realHeight,
                Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bufferBitmap);
        overlayPaint = new Paint();
        clearPaint = new Paint();
        clearPaint.setColor(Color.WHITE);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DensityUtils.sp2px(context, 14f));
        textPaint.setColor(0x80FFFFFF);
        Rect rect = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), rect);
        // The left edge leaves room for the text width plus a 19 dp right margin. top is used as
        // the baseline in onDraw, so it must sit below the glyph height.
        textRect.set(realWidth - rect.width() - DensityUtils.dp2px(context, 19f), DensityUtils.dp2px(context, 48f),
                realWidth, DensityUtils.dp2px(context, 42f) + (float) rect.height());

    }

    public void setOverlayColor(int color) {
        overlayPaint.setColor(color);
    }

    /**
     * Changes only the alpha byte. setOverlayColor replaces the whole ARGB value, alpha included,
     * so call this one after it.
     */
    public void setOverlayAlpha(int alpha) {
        overlayPaint.setAlpha(alpha);
    }

    /**
     * Pass the target's raw bounds; the insets are added later, during the first onMeasure.
     */
    public void setContentRect(Rect rect) {
        contentRect.set(rect);
    }

    public void setInset(int inset) {
        this.inset = inset;
    }

    public void setInsetLeft(int insetLeft) {
        this.insetLeft = insetLeft;
    }

    public void setInsetTop(int insetTop) {
        this.insetTop = insetTop;
    }

    public void setInsetRight(int insetRight) {
        this.insetRight = insetRight;
    }

    public void setInsetBottom(int insetBottom) {
        this.insetBottom = insetBottom;
    }

    /**
     * 1 draws a circle; 0 and any other value draw a rounded rectangle.
     */
    public void setShape(int shape) {
        this.shape = shape;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setSkipMask(boolean skipMask) {
        this.skipMask = skipMask;
    }

    public void setShowLabel(boolean show) {
        this.showLabel = show;
    }

    /**
     * Moves each side outward by its own inset when that is non-zero, otherwise by the shared
     * inset. Example: inset = 10, insetTop = 4, the rest 0, so left, right and bottom move out 10
     * and top moves out 4. Negative values move a side inward.
     */
    private void applyInsets() {
        if (layoutDone) {
            return;
        }

        if (inset != 0 && insetLeft == 0)
            contentRect.left -= inset;

        if (inset != 0 && insetTop == 0)
            contentRect.top -= inset;

        if (inset != 0 && insetRight == 0)
            contentRect.right += inset;

        if (inset != 0 && insetBottom == 0)
            contentRect.bottom += inset;

        if (insetLeft != 0)
            contentRect.left -= insetLeft;

        if (insetTop != 0)
            contentRect.top -= insetTop;

        if (insetRight != 0)
            contentRect.right += insetRight;

        if (insetBottom != 0)
            contentRect.bottom += insetBottom;

        // Set even when every inset is zero, so inset setters called after the first measure have
        // no effect.
        layoutDone = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawColor blends with SRC_OVER, so a translucent overlay would build up over the
        // previous frame without this erase.
        bufferBitmap.eraseColor(Color.TRANSPARENT);
        bufferCanvas.drawColor(overlayPaint.getColor());
        if (!skipMask) {
            switch (shape) {
                case 0:
                    bufferCanvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, clearPaint);
                    break;
                case 1:
                    // Radius is half the width, so in a non-square rect the circle fits the width,
                    // not the height.
                    bufferCanvas.drawCircle(contentRect.centerX(), contentRect.centerY(), contentRect.width() / 2f, clearPaint);
                    break;
                default:
                    bufferCanvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, clearPaint);
                    break;
            }
        }

        // Only the origin of bitmapRect is used, so the bitmap is drawn at its full real-screen
        // size, not at the measured size.
        canvas.drawBitmap(bufferBitmap, bitmapRect.left, bitmapRect.top, null);

        if (showLabel) {
            // textRect.top is the text baseline, so the glyphs sit just above it.
            canvas.drawText(label, textRect.left, textRect.top, textPaint);
        }
    }

    /**
     * Draws the children in index order, on top of what onDraw painted.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        long drawingTime = getDrawingTime();
        try {
            for (int i = 0; i < getChildCount(); i++) {
                drawChild(canvas, getChildAt(i), drawingTime);
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Drops the buffer bitmap on detach; only the constructor creates one.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            clearFocus();
            bufferCanvas.setBitmap(null);
            bufferBitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each child, the anchor picks the side of contentRect that the child sits flush against,
     * and the gravity aligns the other axis. The offsets are in dp and are converted to pixels.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: the parent shrinks from 2000 to 1700 px. The delta is -300, so the hole moves
        // up 300 and initialHeight becomes 1700.
        if (scrollDelta != 0) {
            contentRect.offset(0, scrollDelta);
            initialHeight += scrollDelta;
            scrollDelta = 0;
        }
        int childCount = getChildCount();
        final float density = getResources().getDisplayMetrics().density;
        View child;
        GuideLayoutParams lp;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            if (child == null) continue;
            lp = (GuideLayoutParams) child.getLayoutParams();
            if (lp == null) continue;
            switch (lp.anchor) {
                case 1: // 左侧
                    childRect.right = contentRect.left;
                    childRect.left = childRect.right - child.getMeasuredWidth();
                    alignVertical(child, childRect, lp.gravity);
                    break;
                case 2: // 上方
                    childRect.bottom = contentRect.top;
                    childRect.top = childRect.bottom - child.getMeasuredHeight();
                    alignHorizontal(child, childRect, lp.gravity);
                    break;
                case 3: // 右侧
                    childRect.left = contentRect.right;
                    childRect.right = childRect.left + child.getMeasuredWidth();
                    alignVertical(child, childRect, lp.gravity);
                    break;
                case 4: // 下方
                    childRect.top = contentRect.bottom;
                    childRect.bottom = childRect.top + child.getMeasuredHeight();
                    alignHorizontal(child, childRect, lp.gravity);
                    break;
                case 5: // 居中
                    // The cast applies first, then the subtraction, then the shift halves the
                    // result. Example: content width 300, child width 101: left = 199 >> 1 = 99
                    // and right = 401 >> 1 = 200, which keeps the width at 101. The offset below
                    // then moves it to contentRect's corner.
                    childRect.left = (int) contentRect.width() - child.getMeasuredWidth() >> 1;
                    childRect.top = (int) contentRect.height() - child.getMeasuredHeight() >> 1;
                    childRect.right = (int) contentRect.width() + child.getMeasuredWidth() >> 1;
                    childRect.bottom = (int) contentRect.height() + child.getMeasuredHeight() >> 1;
                    childRect.offset(contentRect.left, contentRect.top);
                    break;
            }
            // Offsets are in dp; adding 0.5f rounds positive values half up. Example: offsetX 10
            // at density 2.75 gives (int)(27.5 + 0.5) = 28 px.
            childRect.offset((int) (lp.offsetX * density + 0.5f), (int) (lp.offsetY * density + 0.5f));
            child.layout((int) childRect.left, (int) childRect.top, (int) childRect.right, (int) childRect.bottom);
        }
    }

    /**
     * Sets the horizontal extent for children above or below the hole. 16 matches the left edges,
     * 32 centres the child, 48 matches the right edges; other values leave left/right unchanged.
     */
    private void alignHorizontal(View child, RectF rect, int gravity) {
        switch (gravity) {
            case 16: // 左对齐
                rect.left = contentRect.left;
                rect.right = rect.left + child.getMeasuredWidth();
                break;
            case 32: // 居中
                // Centred in contentRect's own space, then shifted by its left edge. Example: left
                // 100, width 300, child 100: (300 - 100) / 2 = 100, plus 100 gives 200, and right
                // ends at 300.
                rect.left = (contentRect.width() - child.getMeasuredWidth()) / 2f;
                rect.right = (contentRect.width() + child.getMeasuredWidth()) / 2f;
                rect.offset(contentRect.left, 0);
                break;
            case 48: // 右对齐
                rect.right = contentRect.right;
                rect.left = rect.right - child.getMeasuredWidth();
                break;
        }
    }

    /**
     * Sets the vertical extent for children left or right of the hole. 16 matches the top edges,
     * 32 centres the child, 48 matches the bottom edges; other values leave top/bottom unchanged.
     */
    private void alignVertical(View child, RectF rect, int gravity) {
        switch (gravity) {
            case 16: // 顶部对齐
                rect.top = contentRect.top;
                rect.bottom = rect.top + child.getMeasuredHeight();
                break;
            case 32: // 居中
                rect.top = (contentRect.height() - child.getMeasuredHeight()) / 2f;
                rect.bottom = (contentRect.height() + child.getMeasuredHeight()) / 2f;
                rect.offset(0, contentRect.top);
                break;
            case 48: // 底部对齐
                rect.bottom = contentRect.bottom;
                rect.top = contentRect.bottom - child.getMeasuredHeight();
                break;
        }
    }

    /**
     * Takes the spec sizes in every measure mode, so the view fills whatever size its parent
     * offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int parentWidthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
        // Snapshot taken on the first pass; keyboard or window resizes later show up as
        // differences from it.
        if (firstMeasure) {
            //记录初始高度
            initialHeight = parentHeightMeasureSpec;
            firstMeasure = false;
        }

        //判断当前高度与初始高度的关系，得出滑动的偏移量
        if (initialHeight > parentHeightMeasureSpec) {
            // Both branches give current minus initial. Example: 1800 now against 2000 first gives
            // -200; equal heights give 0.
            scrollDelta = parentHeightMeasureSpec - initialHeight;
        } else if (initialHeight < parentHeightMeasureSpec) {
            scrollDelta = parentHeightMeasureSpec - initialHeight;
        } else {
            scrollDelta = 0;
        }

        setMeasuredDimension(parentWidthMeasureSpec, parentHeightMeasureSpec);
        bitmapRect.set(0, 0, parentWidthMeasureSpec, parentHeightMeasureSpec);
        // Runs before the children are measured, so the first layout already sees the inset rect.
        refreshInsets();
        int count = getChildCount();
        View child;
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            if (child != null) measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void refreshInsets() {
        applyInsets();
    }

    @Override
    protected GuideLayoutParams generateDefaultLayoutParams() {
        // Children added without params wrap their content and use GuideLayoutParams' defaults.
        return new GuideLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public RectF getTextRect() {
        return textRect;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    /**
     * The defaults put a child below the hole, centred horizontally, with no offset. Anchors 1–5
     * and gravities 16/32/48 match the cases in onLayout and the align helpers; offsets are in dp.
     */
    static class GuideLayoutParams extends LayoutParams {
        public int anchor = 4;
        public int gravity = 32;
        public int offsetX = 0;
        public int offsetY = 0;

        public GuideLayoutParams(int width, int height) {
            super(width, height);
        }

    }

}
