/*
 * Stand-in replacement of the data binding runtime's CompoundButton adapter, written from this
 * project's generated bindings: sets the checked state only when it differs.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
  private CompoundButtonBindingAdapter() {
  }

  public static void setChecked(CompoundButton view, boolean checked) {
    if (view.isChecked() != checked) {
      view.setChecked(checked);
    }
  }
}
