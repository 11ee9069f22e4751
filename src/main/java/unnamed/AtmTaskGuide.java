package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.u1ec4;
import com.garrilix.walk.R;

public class AtmTaskGuide implements u1ec4 {
  @Override
  public View Ễ(LayoutInflater inflater) {
    // Inflated without a parent, so layout params set on the layout's root view are not applied.
    LinearLayout view = (LinearLayout) inflater.inflate(R.layout.layer_atm_task1, null);
    TextView knowTv = view.findViewById(R.id.knowTv);
    return view;
  }

  @Override
  public int ᇋ() {
    return 0;
  }

  @Override
  public int ᑡ() {
    return 2;
  }

  @Override
  public int Ὣ() {
    return 32;
  }

  @Override
  public int ₺() {
    return 10;
  }
}
