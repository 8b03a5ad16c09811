/*
 * Binds the bill_balance_section layout and writes the amount to pay into it. bind finds the
 * balance container, the balance view, the info and amount layouts and the amount text under a
 * LinearLayout root. setAmount then writes a formatted amount into that text. The bill details
 * screen gets an instance through FragmentBillDetailsBinding.bind on its balance_section child and
 * can call setAmount whenever the amount is known.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.R;
import app.helpers.AppUtilsKt;
import com.gartara.android_core_ui.presentation.views.BalanceView;

/**
 * View binding for bill_balance_section: the wallet balance card of the bill details screen with the amount to pay.
 */
public final class BillBalanceSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView amountText;

  private BillBalanceSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout balanceContainer, @NonNull BalanceView balanceView, @NonNull LinearLayout infoLayout, @NonNull LinearLayout amountLayout, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.balanceContainer = balanceContainer;
    this.balanceView = balanceView;
    this.infoLayout = infoLayout;
    this.amountLayout = amountLayout;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillBalanceSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent. The returned root therefore gets no
    // layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillBalanceSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself. attachToParent only decides whether the root is
    // added to parent afterwards, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.bill_balance_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillBalanceSectionBinding bind(@NonNull View view) {
    LinearLayout rootView = (LinearLayout) view;
    LinearLayout balanceContainer = rootView.findViewById(R.id.balance_container);
    BalanceView balanceView = rootView.findViewById(R.id.balance_view);
    LinearLayout infoLayout = rootView.findViewById(R.id.info_layout);
    LinearLayout amountLayout = rootView.findViewById(R.id.amount_layout);
    TextView amountText = rootView.findViewById(R.id.amount_text);
    return new BillBalanceSectionBinding(rootView, balanceContainer, balanceView, infoLayout, amountLayout, amountText);
  }

  /**
   * Shows the amount to pay in the amount row; a null amount leaves the row as it is.
   */
  public void setAmount(@Nullable Double amount) {
    if (amount != null) {
      // formatAmount decides the text. A later call with null does not clear the row, so the last
      // amount written stays on screen.
      amountText.setText(AppUtilsKt.formatAmount(amount));
    }
  }
}
