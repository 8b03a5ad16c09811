/*
 * Holds the views of the domestic amount-selection screen, found once from an inflated
 * LinearLayout root. inflate loads the layout and hands it to bind, which resolves every child by
 * id, builds the nested toolbar binding, and passes all of them to the private constructor in one
 * fixed order; callers then reach each view through a final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.R;
import app.databinding3.ItemToolbarBinding;
import com.gartara.android_core_ui.presentation.views.BalanceView;

/**
 * View binding for fragment_domestic_select_amount: the toolbar, the grid of amount options, the chosen amount, the amount limits, the balance and the continue button.
 */
public final class FragmentDomesticSelectAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView limitsText;

  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentDomesticSelectAmountBinding(@NonNull LinearLayout rootView, @NonNull ItemToolbarBinding toolbar, @NonNull RecyclerView recyclerView, @NonNull TextView amountText, @NonNull TextView limitsText, @NonNull BalanceView balanceView, @NonNull Button actionButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.amountText = amountText;
    this.limitsText = limitsText;
    this.balanceView = balanceView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDomesticSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDomesticSelectAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater; with true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_domestic_select_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDomesticSelectAmountBinding bind(@NonNull View view) {
    LinearLayout rootView = (LinearLayout) view;
    // The toolbar is not a plain view but a nested binding, built by ItemToolbarBinding.inflate
    // from the view whose id is toolbar.
    ItemToolbarBinding toolbar = ItemToolbarBinding.inflate(rootView.findViewById(R.id.toolbar));
    // Field and id names differ here and at the continue button: recyclerView comes from
    // balance_list and actionButton from continue_button, so renaming an id in the layout means
    // editing these lookups, not the field names.
    RecyclerView recyclerView = rootView.findViewById(R.id.balance_list);
    TextView amountText = rootView.findViewById(R.id.amount_text);
    TextView limitsText = rootView.findViewById(R.id.limits_text);
    BalanceView balanceView = rootView.findViewById(R.id.balance_view);
    Button actionButton = rootView.findViewById(R.id.continue_button);
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    // Argument order must match the constructor's parameter order; two TextViews sit side by side,
    // so a swap would still compile and show amount and limits in each other's place.
    return new FragmentDomesticSelectAmountBinding(rootView, toolbar, recyclerView, amountText, limitsText, balanceView, actionButton, progressBar);
  }
}
