/*
 * Strokes a path with a linear or radial gradient shader built from three keyframe animations:
 * start point, end point and gradient colors. Each draw rounds the three animations' progress into
 * an int key. It then reuses the shader cached under that key, or builds and stores a new one. It
 * sets that shader's local matrix to the parent matrix and hands off to BaseStrokeContent.draw. An
 * optional color override, installed through addValueCallback, replaces the gradient colors before
 * any new shader is built.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Stroke content painted with a linear or radial gradient. Shaders are cached per animation
 * progress step and only their local matrix is updated on each draw.
 */
public class GradientStrokeContent extends BaseStrokeContent {

    private final String name;
    private final boolean hidden;
    /**
     * Shaders keyed by getCacheKey; a key hit skips allocation, so a state change that leaves the
     * key unchanged reuses the earlier shader.
     */
    private final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    private final RectF boundsRect = new RectF();
    private final GradientType gradientType;
    /**
     * Number of buckets each animation's progress is rounded into for the cache key, computed once
     * by dividing lottieDrawable.₪().ᇋ() by 32 and truncating, so a value under 32 gives 0 and
     * every key becomes 17.
     */
    private final int cacheSteps;

    private final BaseKeyframeAnimation<GradientColor, GradientColor> colorsAnimation;
    private final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    private final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;

    /**
     * Color override set and cleared only by addValueCallback; while null, applyDynamicColors
     * returns the animated colors unchanged.
     */
    @Nullable
    private ConstantKeyframeAnimation colorStopsAnimation;

    public GradientStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, GradientStroke stroke) {
        super(lottieDrawable, layer, stroke.Ễ().toPaintCap(),
                stroke.ᩒ().toPaintJoin(), stroke.Ⅲ(), stroke.ᚔ(), stroke.Ṑ(),
                stroke.ᕶ(), stroke.Ὣ());
        name = stroke.ᗸ();
        gradientType = stroke.ᴬ();
        hidden = stroke.ዅ();
        cacheSteps = (int) (lottieDrawable.₪().ᇋ() / 32f);
        colorsAnimation = stroke.₺().ᑡ();
        // Each of the three animations gets this object as update listener and is passed to
        // layer.Ⅲ.
        colorsAnimation.addUpdateListener(this);
        layer.Ⅲ(colorsAnimation);
        startPointAnimation = stroke.ഹ().ᑡ();
        startPointAnimation.addUpdateListener(this);
        layer.Ⅲ(startPointAnimation);
        endPointAnimation = stroke.ᇋ().ᑡ();
        endPointAnimation.addUpdateListener(this);
        layer.Ⅲ(endPointAnimation);
    }

    /**
     * Returns the cached radial gradient for the current progress, creating it if needed.
     */
    private RadialGradient getRadialGradient() {
        int hash = getCacheKey();
        RadialGradient gradient = radialGradientCache.get(hash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = this.colorsAnimation.getValue();
        int[] colors = applyDynamicColors(gradientColor.ᑡ());
        float[] positions = gradientColor.Ễ();
        float x0 = startPoint.x;
        float y0 = startPoint.y;
        // The radius is the distance from start to end, e.g. start (0,0) and end (3,4) give r = 5,
        // centred on the start point.
        float r = (float) Math.hypot(endPoint.x - x0, endPoint.y - y0);
        gradient =
                new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(hash, gradient);
        return gradient;
    }

    private int getCacheKey() {
        // Example with cacheSteps 10: progresses 0.26, 0.5 and 0 round to 3, 5 and 0, giving
        // 17·31·3 = 1581, then 1581·31·5 = 245055, with the color term skipped.
        int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
        int colorProgress = Math.round(colorsAnimation.getProgress() * cacheSteps);
        int hash = 17;
        // A zero term is skipped instead of multiplied in, so the key never collapses to 0 and
        // stays 17 when all three round to 0.
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    /**
     * Returns the cached linear gradient for the current progress, creating it if needed.
     */
    private LinearGradient getLinearGradient() {
        int hash = getCacheKey();
        LinearGradient gradient = linearGradientCache.get(hash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = this.colorsAnimation.getValue();
        int[] colors = applyDynamicColors(gradientColor.ᑡ());
        float[] positions = gradientColor.Ễ();
        gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors,
                positions, Shader.TileMode.CLAMP);
        linearGradientCache.put(hash, gradient);
        return gradient;
    }

    private int[] applyDynamicColors(int[] colors) {
        // Without an override the input array is returned as is; with one, the override's Integer
        // values are unboxed into the colors.
        if (colorStopsAnimation != null) {
            Integer[] dynamicColors = (Integer[]) colorStopsAnimation.getValue();
            // Equal lengths overwrite the given array in place; otherwise, e.g. 3 animated stops
            // against 2 override colors, a fresh 2-element array is returned.
            if (colors.length == dynamicColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = dynamicColors[i];
                }
            } else {
                colors = new int[dynamicColors.length];
                for (int i = 0; i < dynamicColors.length; i++) {
                    colors[i] = dynamicColors[i];
                }
            }
        }
        return colors;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke skips both shader lookup and the superclass draw, so nothing is painted.
        if (hidden) {
            return;
        }
        getBounds(boundsRect, parentMatrix, false);
        // Any type other than LINEAR falls to the radial shader.
        final Shader shader = gradientType == GradientType.LINEAR ? getLinearGradient() :
                getRadialGradient();
        // Cached shaders are reused across frames, so the current parentMatrix is applied on every
        // draw rather than fixed at creation, and the shader is placed on paint before delegating.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Only LottieProperty.ᄤ changes colorStopsAnimation; other properties go just to the
        // superclass.
        if (property == LottieProperty.ᄤ) {
            // The previous override is passed to layer.ḅ before being replaced or cleared.
            if (colorStopsAnimation != null) {
                layer.ḅ(colorStopsAnimation);
            }
            // A null callback removes the override, restoring the animated colors for newly built
            // shaders.
            if (callback == null) {
                colorStopsAnimation = null;
            } else {
                colorStopsAnimation =
                        new ConstantKeyframeAnimation<>(callback);
                colorStopsAnimation.addUpdateListener(this);
                layer.Ⅲ(colorStopsAnimation);
            }
        }
    }
}
