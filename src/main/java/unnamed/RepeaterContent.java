/*
 * Draws a Lottie repeater. modifyContents moves every content listed before this one into a
 * private ContentGroup, and getPath and draw then emit that group once per copy, each copy
 * transformed by the repeater matrix for its index plus the offset. modifyContents must run before
 * getPath, draw, setContents or getBounds, because contentGroup is null until then. Updates from
 * the copies, offset and transform animations reach onValueChanged, which asks the drawable to
 * redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent
    implements MatrixDrawer, PathContent, ContentModifier,
    BaseKeyframeAnimation.AnimationListener, AdTextUtil {
  private final Matrix matrix = new Matrix();
  private final Path path = new Path();
  private final LottieDrawable lottieDrawable;
  private final String name;
  private final BaseKeyframeAnimation<Float, Float> copies;
  private final BaseKeyframeAnimation<Float, Float> offset;
  private final TransformKeyframeAnimation repeaterTransform;
  private final BaseLayer layer;
  private final boolean hidden;
  private ContentGroup contentGroup;

  public RepeaterContent(LottieDrawable lottieDrawable,
      BaseLayer layer, Repeater repeater) {
    this.lottieDrawable = lottieDrawable;
    this.layer = layer;
    this.name = repeater.Ὣ();
    this.hidden = repeater.ᴬ();

    copies = repeater.Ễ().ᑡ();
    layer.Ⅲ(copies);
    copies.addUpdateListener(this);

    offset = repeater.ᇋ().ᑡ();
    layer.Ⅲ(offset);
    offset.addUpdateListener(this);

    repeaterTransform = repeater.₺().Ễ();
    repeaterTransform.addAnimationsToLayer(layer);
    repeaterTransform.addListener(this);
  }

  @Override public String getName() {
    return name;
  }

  @Override public Path getPath() {
    Path path = contentGroup.getPath();

    this.path.reset();
    float copies = this.copies.getValue();
    float offset = this.offset.getValue();
    // The copy count is truncated. For example, 3.7 copies with offset 0.5 adds paths for matrices
    // 2.5, 1.5 and 0.5, and any count below 1 leaves the path empty.
    for (int i = (int) copies - 1; i >= 0; i--) {
      Matrix offsetMatrix = repeaterTransform.getMatrixForRepeater(i + offset);

      this.matrix.set(offsetMatrix);
      this.path.addPath(path, this.matrix);
    }
    return this.path;
  }

  @Override public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    float copies = this.copies.getValue();
    float offset = this.offset.getValue();
    // Both opacities are divided by 100 to become fractions before the alpha for each copy is
    // computed.
    float startOpacity = repeaterTransform.getStartOpacity().getValue() / 100f;
    float endOpacity = repeaterTransform.getEndOpacity().getValue() / 100f;

    for (int i = (int) copies - 1; i >= 0; i--) {
      // The shared matrix is reset to the parent for each copy, and preConcat applies the repeater
      // transform before the parent transform.
      matrix.set(parentMatrix);

      float m = i;
      matrix.preConcat(repeaterTransform.getMatrixForRepeater(m + offset));

      // We have to pass the alpha into the sub-group if it has transparency. If the group is
      // 0-1-0 alpha, then when it is transformed, the bounds will get smaller and the whole shape
      // will disappear.
      // By pushing the alpha down, it will be applied for each shape before the bounds are
      // computed.
      float alpha = MiscUtils.lerp(startOpacity, endOpacity, m / copies);
      // The fraction m / copies runs from 0 for copy 0 to just below 1 for the last copy; with 4
      // copies, copy 3 passes 0.75 to the interpolation. The product with parentAlpha is truncated
      // to an int.
      contentGroup.draw(canvas, matrix, (int) (parentAlpha * alpha));
    }
  }

  @Override public void modifyContents(ListIterator<Content> contents) {
    // The group is built only once; later calls return at once and leave the list alone.
    if (contentGroup != null) {
      return;
    }

    // Move the iterator to the point where this shape is.
    while (contents.hasPrevious()) {
      Content previous = contents.previous();
      if (previous == this) {
        break;
      }
    }

    List<Content> contentsBefore = new ArrayList<>();
    // Each earlier content is read backward and removed from the caller's list, so only the
    // repeater's group draws it; reversing the list restores the original order.
    while (contents.hasPrevious()) {
      contentsBefore.add(contents.previous());
      contents.remove();
    }
    // contentsBefore currently has the items in reverse order. Add them so that they are now
    // in
    // the right order.
    Collections.reverse(contentsBefore);
    contentGroup = new ContentGroup(lottieDrawable, layer, "Repeater", hidden, contentsBefore, null);
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    contentGroup.setContents(contentsBefore, contentsAfter);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    // The transform gets the first chance at the property. Only if it declines are the copies and
    // offset constants checked, and any other property is ignored.
    if (repeaterTransform.applyValueCallback(property, callback)) {
      return;
    }

    if (property == LottieProperty.ഇ) {
      copies.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.ᤙ) {
      offset.setValueCallback((LottieValueCallback<Float>) callback);
    }

  }

  @Override public void getBounds(
      RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    contentGroup.getBounds(outBounds, parentMatrix, applyParents);
  }
}
