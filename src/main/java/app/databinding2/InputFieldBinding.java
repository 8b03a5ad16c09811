/*
 * Base binding for the input_field layout. It holds nine views as final fields, plus two
 * variables, a validity flag and a title, in protected fields. The setters are abstract, so a
 * subclass decides how a new value reaches the views, while the getters here return whatever was
 * last stored in mIsValid and mTitle. Instances come from the static inflate methods, which
 * inflate R.layout.input_field and cast the binding to this type.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

import com.gartara.presentation.ui.customview.custom_inputfield.ValidatedInputField;

public abstract class InputFieldBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final FrameLayout frame;

  public final Button submitButton;

  public final ImageView icon;

  public final Button cancelButton;

  public final ValidatedInputField inputField;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final TextView errorText;

  /**
   * Stays null until a subclass stores a value, and getIsValid returns it as is, null included.
   */
  protected Boolean mIsValid;

  /**
   * Holds the title text, and getTitle follows the same null-until-set rule.
   */
  protected String mTitle;

  protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FrameLayout frame, Button submitButton, ImageView icon,
      Button cancelButton, ValidatedInputField inputField, TextView titleText, ProgressBar progressBar,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.frame = frame;
    this.submitButton = submitButton;
    this.icon = icon;
    this.cancelButton = cancelButton;
    this.inputField = inputField;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.errorText = errorText;
  }

  public abstract void setIsValid(Boolean isValid);

  public abstract void setTitle(String title);

  public static InputFieldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The shorter overload falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputFieldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((InputFieldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.input_field, root, attachToRoot, component)
      );
  }

  @Nullable
  public Boolean getIsValid() {
    return mIsValid;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
