/*
 * Declares the views and the single bindable flag of the basic-identity confirmation screen,
 * together with static factories for R.layout.fragment_verify_basic_identity. The implementation
 * fills the view fields once through the constructor. mIsValid changes only through the abstract
 * setIsValid, which the implementation overrides to mark the binding dirty and request a rebind.
 * The non-deprecated factories pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate or bind and cast the result. getIsValid returns whatever was last
 * stored, so the other views depend on no bound state.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.gartara.kyc.R;
import com.gartara.kyc.presentation.collectbasicverification.KeyValueView;

public abstract class FragmentVerifyBasicIdentityBinding extends ViewDataBinding {
  public final AppBarLayout appbarLayout;

  public final Button btnDismiss;

  public final Button btnProceed;

  public final MaterialCardView cardPersonalInfo;

  public final Toolbar toolbar;

  public final TextView tvTitle;

  /**
   * The first, last and nick name rows share the KeyValueView type, so their order in the
   * constructor is the only thing telling them apart.
   */
  public final KeyValueView viewFirstName;

  public final KeyValueView viewLastName;

  public final KeyValueView viewNickName;

  /**
   * Stays null until setIsValid runs; the implementation unboxes null as false.
   */
  protected Boolean mIsValid;

  /**
   * The parameter order must match the order in which the implementation passes its cast slots,
   * because same-typed arguments such as the two buttons would compile if swapped.
   */
  protected FragmentVerifyBasicIdentityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, Button btnDismiss, Button btnProceed,
      MaterialCardView cardPersonalInfo, Toolbar toolbar, TextView tvTitle, KeyValueView viewFirstName,
      KeyValueView viewLastName, KeyValueView viewNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnDismiss = btnDismiss;
    this.btnProceed = btnProceed;
    this.cardPersonalInfo = cardPersonalInfo;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewFirstName = viewFirstName;
    this.viewLastName = viewLastName;
    this.viewNickName = viewNickName;
  }

  /**
   * Implementations must store the value in mIsValid, or getIsValid will not reflect it.
   */
  public abstract void setIsValid(Boolean isValid);

  /**
   * Returns the last value set, or null if none was set.
   */
  public Boolean getIsValid() {
    return mIsValid;
  }

  public static FragmentVerifyBasicIdentityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVerifyBasicIdentityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVerifyBasicIdentityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyBasicIdentityBinding bind(View view,
      Object component) {
    // Binds the given view against the fragment_verify_basic_identity layout id and casts the
    // result to this type.
    return (FragmentVerifyBasicIdentityBinding)bind(component, view, R.layout.fragment_verify_basic_identity);
  }

  @Deprecated
  public static FragmentVerifyBasicIdentityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentVerifyBasicIdentityBinding)inflateInternal(inflater, R.layout.fragment_verify_basic_identity, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentVerifyBasicIdentityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so attaching the view is left to the
    // caller.
    return (FragmentVerifyBasicIdentityBinding)inflateInternal(inflater, R.layout.fragment_verify_basic_identity, null, false, component);
  }
}
