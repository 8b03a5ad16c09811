/*
 * An abstract data-binding base for the fragment_driver_canceled layout, holding an image view, a
 * button and one Boolean variable whose setter the subclass provides. inflate creates the tree
 * from the layout and bind wraps one already inflated, both with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.R;

import android.widget.Button;
import android.widget.ImageView;

/**
 * Base of FragmentDriverCanceledBinding (layout fragment_driver_canceled): the views its subclass hands in, in the order of its constructor, and the variables it stores.
 */
public abstract class CardBindingBase extends ViewDataBinding {
  public final ImageView statusLabel;

  public final Button actionButton;

  /**
   * Set by the subclass's setEnabled; stays null until a value is given.
   */
  protected Boolean enabled;

  protected CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView statusLabel, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusLabel = statusLabel;
    this.actionButton = actionButton;
  }

  public abstract void setEnabled(Boolean enabled);

  public static CardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CardBindingBase>inflateInternal(inflater, R.layout.fragment_driver_canceled, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardBindingBase bind(View view) {
    // The cast fails with ClassCastException if the view's binding belongs to another layout.
    return (CardBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_driver_canceled);
  }
}
