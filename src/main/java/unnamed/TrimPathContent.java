/*
 * Lottie content for a trim-path modifier. It turns the trim path's start, end and offset values
 * into keyframe animations, registers them with the owning layer and subscribes to all three. A
 * change in any of them is relayed to every listener added through addListener, so dependent
 * contents learn when the trim values move.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
  /**
   * Filled by addListener and read on each value change.
   */
  private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
  private final String name;
  private final boolean hidden;
  private final ShapeTrimPath.Type type;
  private final BaseKeyframeAnimation<?, Float> start;
  private final BaseKeyframeAnimation<?, Float> end;
  private final BaseKeyframeAnimation<?, Float> offset;

  public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
    this.name = trimPath.getName();
    this.hidden = trimPath.isHidden();
    this.type = trimPath.getType();
    this.start = trimPath.getStart().createAnimation();
    this.end = trimPath.getEnd().createAnimation();
    this.offset = trimPath.getOffset().createAnimation();

    // Registering the animations with the layer lets the layer drive their progress. The update
    // listeners then route every change into onValueChanged.
    layer.addAnimation(start);
    layer.addAnimation(end);
    layer.addAnimation(offset);
    start.addUpdateListener(this);
    end.addUpdateListener(this);
    offset.addUpdateListener(this);
  }

  ShapeTrimPath.Type getType() {
  	return type;
  }

  public BaseKeyframeAnimation<?, Float> getEnd() {
    return end;
  }

  @Override
  public void onValueChanged() {
    // Listeners are notified in the order they were added, and a listener added twice is called
    // twice.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  public BaseKeyframeAnimation<?, Float> getStart() {
    return start;
  }

  public BaseKeyframeAnimation<?, Float> getOffset() {
    return offset;
  }

  @Override public void setContents(List<Content> contentsToAdd, List<Content> contentsBefore) {

  }

  void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }

  @Override public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }
}
