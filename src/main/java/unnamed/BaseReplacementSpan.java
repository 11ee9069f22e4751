/*
 * Base span that replaces a text range with custom drawing. The layout calls getSize first, which
 * caches the width from measureTextWidth and copies the paint's font metrics into fm. It then
 * calls draw, which makes the paint fully opaque while the subclass's drawText runs and restores
 * the old alpha afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseReplacementSpan extends ReplacementSpan {

    /**
     * Width from the most recent getSize call; it stays zero until the span has been measured, and
     * getTextWidth reads it back.
     */
    private float textWidth;

    public abstract void drawText(@NonNull  Canvas canvas, @NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom);

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int curAlpha = paint.getAlpha();
        // Forcing alpha to 255 makes the span draw opaque even inside translucent text; the
        // original alpha is restored on every path, so later text is unaffected.
        if (curAlpha != 255) {
            paint.setAlpha(255);
        }
        drawText(canvas,paint,text,start,end,x,top,y,bottom);
        paint.setAlpha(curAlpha);
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
        textWidth = measureTextWidth(paint,fm,text,start,end);
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // Copying the paint's own metrics gives the span the same line height as ordinary text in
        // this paint.
        if (fm != null) {
            fm.top = metricsInt.top;
            fm.ascent = metricsInt.ascent;
            fm.descent = metricsInt.descent;
            fm.bottom = metricsInt.bottom;
        }
        // The cast truncates the cached float, so a width of 12.7 is reported as 12.
        return (int) textWidth;
    }

    public float getTextWidth() {
        return textWidth;
    }

    /**
     * 重写此方法，可以实现自定义文本长度计算
     * @param paint
     * @param fm
     * @param text
     * @param start
     * @param end
     * @return 文本长度
     */
    public float measureTextWidth(@NonNull Paint paint, @Nullable Paint.FontMetricsInt fm,CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end) {
        return paint.measureText(text, start, end);
    }
}
