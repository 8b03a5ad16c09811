/*
 * Abstract data binding for the verify-email layout. It keeps final references to the header, code
 * input, progress, countdown and resend views, plus three nullable variables that a subclass sets
 * and renders. A second set of getters and setters exposes the same views and variables under
 * other names. Each of these only returns a field or forwards to an abstract setter, so both names
 * always reach the same state. Instances come from the inflate methods.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.presentation.ui.customview.custom_inputfield.CustomPinInputField;

import app.R;

public abstract class CreateCardVerifyEmailBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final TextView titleText;

  public final ImageView helpIcon;

  public final FrameLayout pinContainer;

  public final ProgressBar progressBar;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  public final TextView resendText;

  public final TextView timerText;

  public final TextView submitText;

  public final CustomPinInputField pinInput;

  /**
   * Backing fields for the three variables; the concrete setters write them, and its
   * executeBindings reads subtitle and attempts.
   */
  protected String subtitle;

  protected Integer attempts;

  protected Boolean enabled;

  protected CreateCardVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView titleText, ImageView helpIcon, FrameLayout pinContainer,
      ProgressBar progressBar, ConstraintLayout rootLayout, TextView subtitleText,
      TextView resendText, TextView timerText, TextView submitText, CustomPinInputField pinInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.helpIcon = helpIcon;
    this.pinContainer = pinContainer;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.resendText = resendText;
    this.timerText = timerText;
    this.submitText = submitText;
    this.pinInput = pinInput;
  }

  /**
   * Implemented by the concrete binding, whose subtitle and attempts setters also mark a dirty bit
   * and request a rebind.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setAttempts(@Nullable Integer attempts);

  // The verify-email screen reads the views and variables under its own names.

  /** The code input (pinInput). */
  public CustomPinInputField getOtpView() {
    return pinInput;
  }

  /** Shown while no code can be typed yet (progressBar). */
  public View getIdleView() {
    return progressBar;
  }

  public View getBackButton() {
    return backIcon;
  }

  /**
   * Returns resendText, whose text the concrete binding fills from the subtitle variable.
   */
  public TextView getResendButton() {
    return resendText;
  }

  public View getCallSupportButton() {
    return helpIcon;
  }

  /** The seconds left before a new code may be asked for (timerText). */
  public View getCountdownView() {
    return timerText;
  }

  /** Shown once the countdown ends, with the resend action (submitText). */
  public View getResendGroup() {
    return submitText;
  }

  /** Whether the form is shown (the enabled variable). */
  public void setIsVisible(@Nullable Boolean isVisible) {
    setEnabled(isVisible);
  }

  /** The address the code went to (the subtitle variable). */
  public void setEmail(@Nullable String email) {
    setSubtitle(email);
  }

  /** The countdown's seconds (the attempts variable). */
  public void setSeconds(@Nullable Integer seconds) {
    setAttempts(seconds);
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static CreateCardVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateCardVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding class registered for this layout id.
    return ViewDataBinding.<CreateCardVerifyEmailBinding>inflateInternal(inflater, app.R.layout.fragment_create_card_verify_email, root, attachToRoot, component);
  }
}
