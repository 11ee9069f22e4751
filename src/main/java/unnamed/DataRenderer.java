/*
 * Renderer base whose setData, getPaint and drawData each throw a NullPointerException through
 * throw null; its constructor passes null to BaseHolder.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DataRenderer extends BaseHolder {

    public void setData(com.github.mikephil.charting.data.u1d2c<?> data) {
        throw null;
    }

    public Paint getPaint() {
        throw null;
    }

    public void drawData(Canvas canvas) {
        throw null;
    }

    protected DataRenderer() {
        super(null);
    }
}
