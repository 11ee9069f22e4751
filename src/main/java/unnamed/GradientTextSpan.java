package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

public class GradientTextSpan extends BaseReplacementSpan {
    private float[] positions;//颜色位置0～1
    private int[] colors;//渐变颜色集合
    private int orientation;//颜色渐变方向
    private int strokeColor;

    /**
     * A colour that is not transparent outlines the text once it is filled.
     */
    public GradientTextSpan setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public GradientTextSpan setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    /**
     * 颜色渐变位置0~1.f
     */
    public GradientTextSpan setPositions(float[] positions) {
        this.positions = positions;
        return this;
    }

    /**
     * Android requires at least two colors and, when positions is set, an equal-length positions
     * array. Null positions spread the colors evenly.
     */
    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull Paint paint, CharSequence text, int start, int end, float x, int top, int y, int bottom) {
        Shader mShader;

        // Orientation 1 spans the text height starting from the line's ascent. Any other value spans the text
        // width starting at x.
        if (orientation == 1) {//垂直渐变
            mShader = new LinearGradient(0f, y + paint.ascent(), 0f, y + paint.descent(), colors, positions, Shader.TileMode.REPEAT);
        } else {//水平渐变（默认）
            mShader = new LinearGradient(x, 0f, x + getTextWidth(), 0f, colors, positions, Shader.TileMode.REPEAT);
        }

        paint.setShader(mShader);
        canvas.drawText(text, start, end, x, y, paint);
        if (strokeColor != Color.TRANSPARENT) {
            Paint stroke = new Paint(paint);
            stroke.setShader(null);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setColor(strokeColor);
            canvas.drawText(text, start, end, x, y, stroke);
        }
    }

    //文本渐变方向，默认水平
    public GradientTextSpan setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }
}
