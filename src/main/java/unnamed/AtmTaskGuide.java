/*
 * Supplies a guide-view Component: it inflates the layer_atm_task1 layout without a parent and
 * returns fixed placement values (anchor 2, fit position 32, x offset 0, y offset 10) that the
 * guide library reads to place it beside its target.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.garrilix.walk.R;

public class AtmTaskGuide implements Component {
  @Override
  public View getView(LayoutInflater inflater) {
    LinearLayout view = (LinearLayout) inflater.inflate(R.layout.layer_atm_task1, null);
    TextView knowTv = view.findViewById(R.id.knowTv);
    return view;
  }

  @Override
  public int getXOffset() {
    return 0;
  }

  @Override
  public int getAnchor() {
    return 2;
  }

  @Override
  public int getFitPosition() {
    return 32;
  }

  @Override
  public int getYOffset() {
    return 10;
  }
}
