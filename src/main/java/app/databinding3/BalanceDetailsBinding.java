/*
 * Holds the views and variable values of a data-bound balance details layout for a subclass to
 * fill in. The constructor hands the binding component, root and observed-field count to
 * ViewDataBinding and stores six views. Amount, limit and currency sit in protected fields that
 * subclass setters write before bindings run.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gartara.android_core_ui.presentation.views.BalanceView;

public abstract class BalanceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialTextView limitText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * These values are null until a subclass setter stores one, and the subclass's bindings read
   * them from here.
   */
  protected Double amount;

  protected Double limit;

  protected String currency;

  protected BalanceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BalanceView balanceView, LinearLayout container, MaterialTextView limitText,
      MaterialTextView labelText, MaterialTextView amountText, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceView = balanceView;
    this.container = container;
    this.limitText = limitText;
    this.labelText = labelText;
    this.amountText = amountText;
    this.titleText = titleText;
  }

  /**
   * Only amount and currency get abstract setters here, so a limit setter exists only in
   * subclasses that declare one.
   */
  public abstract void setAmount(@Nullable Double amount);

  public abstract void setCurrency(@Nullable String currency);
}
