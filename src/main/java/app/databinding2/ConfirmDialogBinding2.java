/*
 * Abstract data binding for the confirmdialog layout. It holds the message, icon and root views,
 * the bindings of two included layouts, and a view model slot that a subclass fills. Callers get
 * an instance through the static inflate methods, which return the binding class registered for
 * that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.ride2.FlagHolder;
import app.R;

public abstract class ConfirmDialogBinding2 extends ViewDataBinding {
  public final CircularRevealLinearLayout root;

  public final MaterialTextView messageText;

  public final InnerInfoBinding newButton;

  public final ShapeableImageView iconImage;

  public final GartaraNewDialogIndicatorBinding dialogIndicator;

  /**
   * Set only through the subclass's setViewModel; null until then.
   */
  protected FlagHolder viewModel;

  protected ConfirmDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CircularRevealLinearLayout root, MaterialTextView messageText,
      InnerInfoBinding newButton, ShapeableImageView iconImage, GartaraNewDialogIndicatorBinding dialogIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.messageText = messageText;
    this.newButton = newButton;
    this.iconImage = iconImage;
    this.dialogIndicator = dialogIndicator;
  }

  @NonNull
  public static ConfirmDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ConfirmDialogBinding2>inflateInternal(inflater, R.layout.confirmdialog, null, false, component);
  }
}
