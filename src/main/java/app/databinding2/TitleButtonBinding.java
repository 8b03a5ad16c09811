/*
 * Abstract data-binding base for the limit_exceeded_screen layout. It declares four nullable
 * variables (description, button text, title, icon resource) and the actionButton view. A concrete
 * subclass stores each value and binds it through the abstract setters, and inflate obtains that
 * subclass from the data-binding runtime.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class TitleButtonBinding extends ViewDataBinding {
  /**
   * These fields stay null until the subclass setters assign them, so the binding code must accept
   * null text and a null icon.
   */
  protected String description;

  protected String buttonText;

  protected String title;

  protected Integer iconRes;

  @NonNull
  public final Button actionButton;

  /**
   * The button is the only view kept here; a subclass holds any other views itself.
   */
  protected TitleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  /**
   * Each setter is abstract; the subclass records which variable changed and requests a rebind.
   */
  public abstract void setDescription(@Nullable String description);

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setTitle(@Nullable String title);

  public abstract void setIconRes(@Nullable Integer iconRes);

  @NonNull
  public static TitleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime's binding for limit_exceeded_screen is returned, typed as this class.
    return ViewDataBinding.<TitleButtonBinding>inflateInternal(inflater, app.R.layout.limit_exceeded_screen, root, attachToRoot, component);
  }
}
