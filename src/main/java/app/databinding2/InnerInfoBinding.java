/*
 * Abstract binding type for the gartara_new_button layout. It holds that layout's button and the
 * last ComponentData stored. setData is left to the subclass, which stores into data and schedules
 * the rebind. bind(ComponentData) only forwards to setData. The static factories get the concrete
 * binding through the default DataBindingComponent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.R;
import app.inject.fragments.ComponentData;

/**
 * Base of GartaraNewButtonBinding (layout gartara_new_button, included by trip_fare_report and
 * gartara_new_promo_free_ride): one button that shows a ComponentData.
 */
public abstract class InnerInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  /**
   * Written by the subclass's setData. getData returns it as is, even before a binding pass has
   * shown it on the button.
   */
  protected ComponentData data;

  protected InnerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setData(@Nullable ComponentData data);

  @Nullable
  public ComponentData getData() {
    return data;
  }

  /** Shows the data on the button: its text, click action, visibility and enabled state. */
  public void bind(@Nullable ComponentData data) {
    // A null argument is passed through, so the subclass decides what null means.
    setData(data);
  }

  @NonNull
  public static InnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates gartara_new_button and returns the binding the runtime creates for it, typed as
    // this base class.
    return ViewDataBinding.<InnerInfoBinding>inflateInternal(inflater, R.layout.gartara_new_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InnerInfoBinding bind(@NonNull View view) {
    // Binds a view already inflated from gartara_new_button and narrows the runtime's result to
    // this base type.
    return (InnerInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gartara_new_button);
  }
}
