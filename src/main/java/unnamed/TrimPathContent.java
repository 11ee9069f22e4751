package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.u1461;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards value changes of the start, end and offset animations to every listener added through
 * addListener.
 */
public class TrimPathContent implements ContentModel, BaseKeyframeAnimation.AnimationListener {
  private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
  private final boolean hidden;
  private final ShapeTrimPath.Type type;
  private final BaseKeyframeAnimation<?, Float> start;
  private final BaseKeyframeAnimation<?, Float> end;
  private final BaseKeyframeAnimation<?, Float> offset;

  public TrimPathContent(u1461 layer, ShapeTrimPath trimPath) {
    trimPath.Ὣ();
    this.hidden = trimPath.ᴬ();
    this.type = trimPath.getType();
    this.start = trimPath.₺().ᑡ();
    this.end = trimPath.Ễ().ᑡ();
    this.offset = trimPath.ᇋ().ᑡ();

    // Each animation is handed to the layer and also reports back to this object, so any frame
    // change reaches onValueChanged.
    layer.Ⅲ(start);
    layer.Ⅲ(end);
    layer.Ⅲ(offset);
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
    // The size is re-read on each pass, so listeners added during dispatch are also called.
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

  @Override public void resolveContents(List<ContentModel> contentsToAdd, List<ContentModel> contentsBefore) {

  }

  void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }

  public boolean isHidden() {
    return hidden;
  }
}
