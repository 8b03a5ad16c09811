/*
 * Data binding base for the deposit-pending dialog that exposes five views as final fields and
 * declares no variables. The static inflate overloads load mobile_money_deposit_pending_dialog
 * through ViewDataBinding.inflateInternal, and bind attaches to a view already inflated from it;
 * the non-deprecated forms fill in DataBindingUtil's default component and delegate to the
 * deprecated forms that take one. The protected constructor receives the views from a subclass and
 * stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * Binding for mobile_money_deposit_pending_dialog: icon, title, description and button of the deposit-pending notice (as the failed and expired ones).
 */
public abstract class MobileMoneyDepositPendingDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView itemTitleText;

  @NonNull
  public final Button submitButton;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; the five views arrive already
   * resolved and are only stored.
   */
  protected MobileMoneyDepositPendingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, TextView descriptionText, ImageView iconImage, TextView itemTitleText, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.itemTitleText = itemTitleText;
    this.submitButton = submitButton;
  }

  @NonNull
  public static MobileMoneyDepositPendingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileMoneyDepositPendingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id must match the one in the other inflate and in bind, or inflate and bind
    // would disagree on the layout.
    return ViewDataBinding.<MobileMoneyDepositPendingDialogBinding>inflateInternal(inflater, R.layout.mobile_money_deposit_pending_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MobileMoneyDepositPendingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileMoneyDepositPendingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller adds getRoot() where it belongs.
    return ViewDataBinding.<MobileMoneyDepositPendingDialogBinding>inflateInternal(inflater, R.layout.mobile_money_deposit_pending_dialog, null, false, component);
  }

  public static MobileMoneyDepositPendingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobileMoneyDepositPendingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this dialog's layout.
    return (MobileMoneyDepositPendingDialogBinding)bind(component, view, R.layout.mobile_money_deposit_pending_dialog);
  }
}
