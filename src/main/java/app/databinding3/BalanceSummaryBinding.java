/*
 * Abstract data binding base for the balance summary layout that only stores five views for
 * subclasses. It declares no variables or setters, so any binding logic lives in a subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gartara.android_core_ui.presentation.views.BalanceView;

public abstract class BalanceSummaryBinding extends ViewDataBinding {
  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView lowerText;

  @NonNull
  public final TextView upperText;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding and keeps the
   * views as the caller supplies them.
   */
  protected BalanceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BalanceView balanceView, MaterialTextView titleText, Button actionButton, TextView lowerText,
      TextView upperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceView = balanceView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.lowerText = lowerText;
    this.upperText = upperText;
  }
}
