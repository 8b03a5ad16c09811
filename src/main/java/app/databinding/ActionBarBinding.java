/*
 * Holds typed references to six views of the inflated layout (a title, a back button, a close
 * text, confirm and OK buttons and a divider), so callers reach them without findViewById. The
 * static inflate methods create the concrete binding from R.layout.fragment_syberel_cancellation,
 * and the subclass supplies the view array and the rebinding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class ActionBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final View darkDivider;

  @NonNull
  public final Button okButton;

  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBarTitle, ImageButton backButton, TextView closeButton, Button confirmButton,
      View darkDivider, Button okButton) {
    // The base constructor receives the local field count, which is the number of observable
    // fields the subclass watches; for this layout the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarTitle = actionBarTitle;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.darkDivider = darkDivider;
    this.okButton = okButton;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so adapters registered through
    // setDefaultComponent apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionBarBinding>inflateInternal(inflater, R.layout.fragment_syberel_cancellation, root, attachToRoot, component);
  }
}
