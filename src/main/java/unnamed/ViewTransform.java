/*
 * Declares a view-transform API covering matrix mapping, position, rotation, scale, size, bounds,
 * pivot, visibility, enabled state and duration. Every method body executes throw null, so any
 * call ends in a NullPointerException and the class keeps no state.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewTransform {

    /**
     * The throw happens before any argument is read, so the matrix, view and flag are never
     * touched.
     */
    public Matrix mapMatrix(Matrix valueMatrix, View selectedView, boolean tag)
    {
        throw null;
    }

    public MPointF getState() {
        throw null;
    }

    public void setPosition(float x, float y) {
         throw null;
    }

    public float getX() {
        throw null;
    }

    public float getY() {
        throw null;
    }

    public void setRotation(float dst) {
         throw null;
    }

    public boolean isVisible() {
         throw null;
    }

    public float getScaleX() {
        throw null;
    }

    public void setScaleX(float scale) {
        throw null;
    }

    public float getWidth() {
        throw null;
    }

    public void setWidth(float width) {
        throw null;
    }

    public Matrix getMatrix() {
        throw null;
    }

    public void setHeight(float height) {
        throw null;
    }

    /**
     * Arguments are taken in the order top, left, right, bottom.
     */
    public void setBounds(float top, float left, float right, float bottom) {
        throw null;
    }

    public float getPivotX() {
        throw null;
    }

    public float getPivotY() {
        throw null;
    }

    public void setScaleY(float scale) {
        throw null;
    }

    public RectF getBounds() {
        throw null;
    }

    public boolean isEnabled() {
        throw null;
    }

    public void setDuration(float duration) {
        throw null;
    }
}
