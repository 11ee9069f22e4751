/*
 * Combines several ReplacementSpan instances into one, forwarding each drawing and paint-state
 * call to every wrapped span in constructor order. All spans draw at the same x and baseline, so
 * their output is layered, and the reported width is the largest size seen.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

public class CompositeReplacementSpan extends ReplacementSpan {

    private final List<ReplacementSpan> spans;

    private float maxWidth;

    public CompositeReplacementSpan(ReplacementSpan... spans) {
        // Arrays.asList wraps the varargs array as a fixed-size list; a call with no arguments
        // yields no spans, so nothing is drawn and the width stays 0.
        this.spans = Arrays.asList(spans);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        for (ReplacementSpan span : spans) {
            span.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        for (ReplacementSpan span : spans) {
            // Every span receives the same fm object, so whatever the last span writes into it is
            // what the layout sees.
            int measure = span.getSize(paint, text, start, end, fm);
            // The field only grows: wrapped sizes 40 and 25 return 40, and any later call on this
            // instance returns at least 40.
            maxWidth = Math.max(maxWidth, measure);
        }
        return (int) maxWidth;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        for (ReplacementSpan span : spans) {
            span.updateDrawState(ds);
        }
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        super.updateMeasureState(p);
        for (ReplacementSpan span : spans) {
            span.updateMeasureState(p);
        }
    }
}
