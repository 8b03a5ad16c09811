/*
 * Abstract data-binding base for the sb_button layout. It holds the SBButtonData state and the
 * actionButton view that concrete subclasses bind. getButtonData and setButtonData expose the same
 * state under a second name, and every write goes through the abstract setState.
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
import ui.button.SBButtonData;

public abstract class StateButtonBinding extends ViewDataBinding {

  /**
   * Stays null until setState or setButtonData stores a value in a subclass.
   */
  @Nullable
  protected SBButtonData state;

  @NonNull public final MaterialButton actionButton;

  protected StateButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  @NonNull
  public static StateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime's binding for sb_button is returned, typed as this class.
    return ViewDataBinding.<StateButtonBinding>inflateInternal(inflater, app.R.layout.sb_button, root, attachToRoot, component);
  }

  @Nullable
  public SBButtonData getState() {
    return state;
  }

  public abstract void setState(@Nullable SBButtonData state);

  /** The button's data (the state variable), under the name the SBButton view uses. */
  @Nullable
  public SBButtonData getButtonData() {
    return state;
  }

  public void setButtonData(@Nullable SBButtonData buttonData) {
    // Delegates to setState, so the subclass's dirty bits, notification and rebind apply to this
    // setter as well.
    setState(buttonData);
  }
}
