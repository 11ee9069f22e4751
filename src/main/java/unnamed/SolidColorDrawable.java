/*
 * Abstract Drawable that leaves drawing to subclasses, all of which share one fill Paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class SolidColorDrawable extends Drawable {

    protected Paint paint;

    /**
     * Defaults: filled, anti-aliased and opaque gray until setPaintColor is called.
     */
    protected SolidColorDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    /**
     * Sets the whole ARGB value, so it also replaces any alpha given earlier through setAlpha.
     */
    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    /**
     * Always TRANSLUCENT, whatever the paint's alpha.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
