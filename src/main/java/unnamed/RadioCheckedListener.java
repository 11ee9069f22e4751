/*
 * Forwards a RadioGroup selection change to a shared OnRadioCheckedListener, together with the
 * position fixed at construction, so one handler can serve many groups such as one per list row.
 */
package unnamed;

import android.widget.RadioGroup;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public interface OnRadioCheckedListener {
        void onRadioChecked(int i, RadioGroup v, int checkedId);
    }

    final OnRadioCheckedListener listener;
    final int position;

    public RadioCheckedListener(OnRadioCheckedListener listener, int position) {
        this.listener = listener; this.position = position;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.listener.onRadioChecked(this.position, group, checkedId);
    }
}
