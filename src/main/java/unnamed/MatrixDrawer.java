/*
 * Lottie content that can draw itself and report its bounds under a parent matrix and alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.animation.content.Content;

public interface MatrixDrawer extends Content {
    void draw(Canvas canvas, Matrix parentMatrix, int alpha);

    void drawBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}
