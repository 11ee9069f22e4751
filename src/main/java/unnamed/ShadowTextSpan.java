/*
 * Draws text with a shadow centered on it; both setters return this, so they can be chained.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

/**
 * Draws its text with a shadow of the given colour and blur radius behind it.
 */
public class ShadowTextSpan extends BaseReplacementSpan {
    private int shadowColor;
    private float shadowRadius;

    public ShadowTextSpan setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public ShadowTextSpan setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull Paint paint, CharSequence text, int start, int end, float x, int top, int y, int bottom) {
        // Zero offsets center the shadow as a glow; a radius of 0 removes the layer, and the
        // default colour 0 is fully transparent.
        paint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor);
        canvas.drawText(text, start, end, x, y, paint);
        // Clears the layer because the Paint is shared with the rest of the line, which would
        // otherwise be drawn with this shadow too.
        paint.clearShadowLayer();
    }
}
