/*
 * Guide-view component that inflates layer_tx_guide and returns fixed anchor, fit-position and
 * offset values to the guideview library.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.binioter.guideview.Component;
import com.garrilix.walk.R;

public class TxGuideLayerFactory implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated with a null parent, so layout params on the XML root are not applied at
        // inflation.
        return (FrameLayout) inflater.inflate(R.layout.layer_tx_guide, null);
    }

    @Override
    public int getXOffset() {
        return 35;
    }

    @Override
    public int getAnchor() {
        return 5;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getYOffset() {
        return 30;
    }
}
