/*
 * Abstract data binding for the consent dialog. It holds the description and the two buttons as
 * public final fields, plus two Boolean variables whose setters are left to the subclass; there,
 * each set marks the binding dirty and schedules a rebind. The static inflate and bind overloads
 * that take no component pass the default binding component to the deprecated overloads. Those
 * overloads call the ViewDataBinding helpers with this dialog's layout and cast the result.
 */
package com.gartara.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartara.kyc.R;

/**
 * Data binding for layout/dialog_consent_profile_changes.xml: the description, the proceed and
 * cancel buttons, and the variables isLoading and isConsenting that the dialog sets from its state.
 */
public abstract class DialogConsentProfileChangesBinding extends ViewDataBinding {
  public final Button btnCancel;

  public final Button btnProceed;

  public final TextView tvDescription;

  /**
   * This is null until setIsLoading is called, and the subclass's binding pass treats null as
   * false.
   */
  protected Boolean mIsLoading;

  /**
   * This is also null until set. It only affects the proceed button, not cancel.
   */
  protected Boolean mIsConsenting;

  protected DialogConsentProfileChangesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnProceed, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.tvDescription = tvDescription;
  }

  /**
   * A set takes effect at the next binding pass, not at once; the views change only when
   * executeBindings runs.
   */
  public abstract void setIsLoading(Boolean isLoading);

  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsConsenting(Boolean isConsenting);

  public Boolean getIsConsenting() {
    return mIsConsenting;
  }

  /**
   * The default component is the one installed globally through DataBindingUtil; it may be null
   * when none was set.
   */
  public static DialogConsentProfileChangesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConsentProfileChangesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConsentProfileChangesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConsentProfileChangesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal returns a plain ViewDataBinding. The cast relies on the layout being mapped
    // to a subclass of this type.
    return (DialogConsentProfileChangesBinding)inflateInternal(inflater, R.layout.dialog_consent_profile_changes, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogConsentProfileChangesBinding inflate(LayoutInflater inflater, Object component) {
    return (DialogConsentProfileChangesBinding)inflateInternal(inflater, R.layout.dialog_consent_profile_changes, null, false, component);
  }

  @Deprecated
  public static DialogConsentProfileChangesBinding bind(View view, Object component) {
    // bind reuses a binding already tagged on the view, if there is one, instead of creating a
    // second one.
    return (DialogConsentProfileChangesBinding)bind(component, view, R.layout.dialog_consent_profile_changes);
  }
}
