/*
 * Holds typed references to the views of R.layout.card and a bindable BankAccount field that
 * subclasses fill through setTransferDetails. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.card; the three-argument form passes
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.R;
import bankaccount.BankAccount;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView amountText;

  /**
   * Subclasses read this when they rebind; this class only declares it, and storing a new value is
   * left to the setTransferDetails implementation.
   */
  @Bindable
  protected BankAccount mTransferDetails;

  /**
   * Only subclasses construct this; each view argument is stored unchanged in the matching final
   * field, and the first three arguments go straight to ViewDataBinding.
   */
  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, MaterialCardView cardView, ImageView iconView,
      TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.iconView = iconView;
    this.amountText = amountText;
  }

  public abstract void setTransferDetails(@Nullable BankAccount transferDetails);

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params, as LayoutInflater does.
   */
  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardBinding>inflateInternal(inflater, R.layout.card, root, attachToRoot, component);
  }
}
