// Stand-in for androidx.databinding's adapters (databinding-adapters), which no registry serves: only what this app calls.
package androidx.databinding.adapters;

import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;

/** The checked-change listener of a RadioGroup for the bindings. */
public class RadioGroupBindingAdapter {
    /** listener hears each change; attrChange, when given, is told after it. */
    public static void setListeners(RadioGroup view, RadioGroup.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) {
                listener.onCheckedChanged(group, checkedId);
            }
            attrChange.onChange();
        });
    }
}
