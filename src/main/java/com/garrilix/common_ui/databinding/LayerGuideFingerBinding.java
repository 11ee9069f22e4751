/*
 * Adds nothing to ViewDataBinding: its constructor only passes its arguments up, and being
 * abstract it is used through a subclass.
 */
package com.garrilix.common_ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding for layer_guide_finger: the guiding finger that a dialog includes; it binds no view of its own. */
public abstract class LayerGuideFingerBinding extends ViewDataBinding {
  protected LayerGuideFingerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
