package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixDrawer extends ContentModel {
    void draw(Canvas canvas, Matrix parentMatrix, int alpha);

    void drawBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}
