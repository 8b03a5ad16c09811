/*
 * Abstract base for a row binding with a position and a title. Subclasses store these values in
 * the two fields and read them back when binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitledItemBinding extends ViewDataBinding {
  protected Integer position;

  protected String title;

  protected TitledItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(Integer position);

  public abstract void setTitle(String title);
}
