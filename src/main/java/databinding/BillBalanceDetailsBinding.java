/*
 * Binds the bill_balance_details layout to typed fields. inflate turns the layout into views, and
 * bind looks up the balance view, the total text and the two buttons by id under a LinearLayout
 * root and keeps them for the screen. FragmentBillDetailsBinding reaches this class through bind
 * on its balance_details child, so that child must be a LinearLayout holding these ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.R;
import com.gartara.android_core_ui.presentation.views.BalanceView;

/**
 * View binding for bill_balance_details: the balance, the total to pay and the pay and cancel buttons of an integrated biller.
 */
public final class BillBalanceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final Button payButton;

  @NonNull
  public final Button cancelButton;

  private BillBalanceDetailsBinding(@NonNull LinearLayout rootView, @NonNull BalanceView balanceView, @NonNull TextView totalText, @NonNull Button payButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.totalText = totalText;
    this.payButton = payButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent supplies layout params only.
    // The view is added below by hand, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.bill_balance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillBalanceDetailsBinding bind(@NonNull View view) {
    // The layout's root must be a LinearLayout; any other view makes bind throw
    // ClassCastException.
    LinearLayout rootView = (LinearLayout) view;
    BalanceView balanceView = rootView.findViewById(R.id.balance_view);
    TextView totalText = rootView.findViewById(R.id.total_text);
    Button payButton = rootView.findViewById(R.id.pay_button);
    Button cancelButton = rootView.findViewById(R.id.cancel_button);
    return new BillBalanceDetailsBinding(rootView, balanceView, totalText, payButton, cancelButton);
  }
}
