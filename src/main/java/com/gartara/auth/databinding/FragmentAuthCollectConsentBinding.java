/*
 * Declares the typed view fields of the fragment_auth_collect_consent data-binding layout and the
 * static inflate and bind entry points that create it. Each entry point without a component
 * argument forwards to its deprecated counterpart with DataBindingUtil's default component, and
 * those call ViewDataBinding's inflateInternal or bind with the layout id. The concrete subclass
 * fills the view fields through the protected constructor.
 */
package com.gartara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.auth.R;
import com.gartara.auth.presentation.core.GartaRaCTAButton;
import com.gartara.auth.presentation.core.GartaRaCTACheckBox;

public abstract class FragmentAuthCollectConsentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout agreeRootContainer;

  @NonNull
  public final GartaRaCTAButton btnPrimary;

  @NonNull
  public final GartaRaCTACheckBox checkBox;

  @NonNull
  public final TextView checkBoxTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  protected FragmentAuthCollectConsentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout agreeRootContainer, GartaRaCTAButton btnPrimary,
      GartaRaCTACheckBox checkBox, TextView checkBoxTitle, ImageView ivClose, ImageView ivHeader) {
    // The local field count tells the ViewDataBinding base how many observable fields to track for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeRootContainer = agreeRootContainer;
    this.btnPrimary = btnPrimary;
    this.checkBox = checkBox;
    this.checkBoxTitle = checkBoxTitle;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
  }

  @NonNull
  public static FragmentAuthCollectConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentAuthCollectConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, returning the binding that inflateInternal builds
    // for this layout id.
    return ViewDataBinding.<FragmentAuthCollectConsentBinding>inflateInternal(inflater, R.layout.fragment_auth_collect_consent, null, false, component);
  }

  @NonNull
  public static FragmentAuthCollectConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, so attaching is left to inflateInternal rather
    // than done here with addView as in the plain view bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentAuthCollectConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthCollectConsentBinding>inflateInternal(inflater, R.layout.fragment_auth_collect_consent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthCollectConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentAuthCollectConsentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type; the layout id tells the base which binding
    // to build for the view.
    return (FragmentAuthCollectConsentBinding)bind(component, view, R.layout.fragment_auth_collect_consent);
  }
}
