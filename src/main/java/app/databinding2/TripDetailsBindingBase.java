/*
 * Abstract data-binding base for the tripdetailslayout layout. It declares no data variables; it
 * only collects typed references for a concrete binding to fill in: a Lottie animation, a retry
 * button, four linear-layout containers, three text views and a nested ProfileCardBinding. inflate
 * obtains that binding from the data-binding runtime.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;

import app.R;

public abstract class TripDetailsBindingBase extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * SBCustomButton is a custom view class; only the reference to it is stored here.
   */
  @NonNull
  public final SBCustomButton retryButton;

  @NonNull
  public final CircularRevealLinearLayout containerOne;

  @NonNull
  public final CircularRevealLinearLayout containerTwo;

  @NonNull
  public final CircularRevealLinearLayout containerThree;

  /**
   * This is a binding object, not a view, so the profile card's views are reached through its own
   * fields.
   */
  @NonNull
  public final ProfileCardBinding contentView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final CircularRevealLinearLayout footerContainer;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Four CircularRevealLinearLayout arguments and three MaterialTextView arguments share types, so
   * their order alone decides which view each field refers to.
   */
  protected TripDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, SBCustomButton retryButton,
      CircularRevealLinearLayout containerOne, CircularRevealLinearLayout containerTwo,
      CircularRevealLinearLayout containerThree, ProfileCardBinding contentView,
      MaterialTextView titleText, CircularRevealLinearLayout footerContainer,
      MaterialTextView messageText, MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.retryButton = retryButton;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.containerThree = containerThree;
    this.contentView = contentView;
    this.titleText = titleText;
    this.footerContainer = footerContainer;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @NonNull
  public static TripDetailsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripDetailsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime's binding for tripdetailslayout is returned, typed as this class.
    return ViewDataBinding.<TripDetailsBindingBase>inflateInternal(inflater, R.layout.tripdetailslayout, root, attachToRoot, component);
  }
}
