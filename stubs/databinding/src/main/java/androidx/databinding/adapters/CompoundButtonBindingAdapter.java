/*
 * Stand-in replacement of the data binding runtime's CompoundButton adapter, written from this
 * project's generated bindings: sets the checked state only when it differs.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {
  private CompoundButtonBindingAdapter() {
  }

  public static void setChecked(CompoundButton view, boolean checked) {
    if (view.isChecked() != checked) {
      view.setChecked(checked);
    }
  }

  /** The change listener, and the two-way binding's listener told of every checked change. */
  public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
      InverseBindingListener attrChange) {
    if (attrChange == null) {
      view.setOnCheckedChangeListener(listener);
    } else {
      view.setOnCheckedChangeListener((buttonView, isChecked) -> {
        if (listener != null) {
          listener.onCheckedChanged(buttonView, isChecked);
        }
        attrChange.onChange();
      });
    }
  }
}
