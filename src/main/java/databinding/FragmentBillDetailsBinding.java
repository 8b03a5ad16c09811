/*
 * Binds fragment_bill_details, the bill details screen, to typed fields and writes the bill's
 * values into them. bind looks up every row, text, progress bar and button by id under a
 * LinearLayout root, binds the toolbar and builds the two nested balance bindings from their own
 * child views. The screen then sets the variables. setMerchant writes the biller name. setCurrency
 * only stores a currency, which setAmount, setFee, setTotal and setCashbackAmount hand to
 * ImageViewBinder along with their value. For the currency to show in those four rows, setCurrency
 * must be called before them.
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
import androidx.viewbinding.ViewBinding;
import app.R;
import app.billpayments.data.PaymentBiller;
import app.databinding3.ItemToolbarBinding;
import databinding.BillBalanceDetailsBinding;
import databinding.BillBalanceSectionBinding;
import ui.binding.ImageViewBinder;

/**
 * View binding for fragment_bill_details: bill, customer and payment rows, the balance sections and the action buttons; the variables (biller, currency, amount, fee, total, cashback) are written into their views.
 */
public final class FragmentBillDetailsBinding implements ViewBinding {
  /**
   * The root returned by getRoot, and the view under which every id in bind is searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final TextView merchantNameText;

  /**
   * Typed as a plain View, so any view type in the layout fits this id.
   */
  @NonNull
  public final View billPlaceholder;

  /**
   * One of two progress bars; progressBar further down is a separate view found by another id.
   */
  @NonNull
  public final ProgressBar detailsProgress;

  /**
   * The rows below come in layout and text pairs (notice, description, reference, due date,
   * product, token, units, commission, cashback), each found by its own id. The layout field
   * reaches the whole row, and the text field reaches only its value.
   */
  @NonNull
  public final LinearLayout billInfoLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView billerText;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final LinearLayout referenceLayout;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final LinearLayout dueDateRow;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final LinearLayout statusRow;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView productLabel;

  @NonNull
  public final TextView productText;

  @NonNull
  public final LinearLayout tokenLayout;

  @NonNull
  public final TextView tokenText;

  @NonNull
  public final Button getTokenButton;

  @NonNull
  public final LinearLayout unitsLayout;

  @NonNull
  public final TextView unitsText;

  @NonNull
  public final TextView prepaidNotice;

  @NonNull
  public final LinearLayout paymentInfoLayout;

  /**
   * amountText, feeText, totalText and cashbackAmountText are the four views that the amount
   * setters at the end of the class write into.
   */
  @NonNull
  public final LinearLayout amountRow;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout feeRow;

  @NonNull
  public final TextView feeText;

  /**
   * Found by total_text anywhere under the root. balanceDetails has its own totalText, which is
   * searched for only inside balance_details.
   */
  @NonNull
  public final TextView totalText;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout commissionLayout;

  @NonNull
  public final TextView commissionText;

  @NonNull
  public final LinearLayout cashbackLayout;

  @NonNull
  public final TextView cashbackText;

  @NonNull
  public final TextView cashbackAmountText;

  /**
   * Separate from detailsProgress, and found by progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button cancelButton;

  /**
   * A nested binding whose views come from the balance_section child. Its balanceView and the one
   * in balanceDetails are therefore distinct views, even though both use the balance_view id.
   */
  @NonNull
  public final BillBalanceSectionBinding balanceSection;

  @NonNull
  public final BillBalanceDetailsBinding balanceDetails;

  /**
   * Only bind calls this constructor. It stores the views it is handed without checking them.
   */
  private FragmentBillDetailsBinding(@NonNull LinearLayout rootView, @NonNull ItemToolbarBinding toolbar, @NonNull TextView merchantNameText, @NonNull View billPlaceholder, @NonNull ProgressBar detailsProgress, @NonNull LinearLayout billInfoLayout, @NonNull LinearLayout noticeLayout, @NonNull TextView noticeText, @NonNull LinearLayout descriptionLayout, @NonNull TextView descriptionText, @NonNull TextView billerText, @NonNull TextView accountLabel, @NonNull TextView accountText, @NonNull TextView customerNameText, @NonNull TextView phoneNumberText, @NonNull LinearLayout referenceLayout, @NonNull TextView referenceText, @NonNull LinearLayout dueDateRow, @NonNull TextView dueDateText, @NonNull LinearLayout statusRow, @NonNull LinearLayout productLayout, @NonNull TextView productLabel, @NonNull TextView productText, @NonNull LinearLayout tokenLayout, @NonNull TextView tokenText, @NonNull Button getTokenButton, @NonNull LinearLayout unitsLayout, @NonNull TextView unitsText, @NonNull TextView prepaidNotice, @NonNull LinearLayout paymentInfoLayout, @NonNull LinearLayout amountRow, @NonNull TextView amountText, @NonNull LinearLayout feeRow, @NonNull TextView feeText, @NonNull TextView totalText, @NonNull LinearLayout summaryLayout, @NonNull LinearLayout commissionLayout, @NonNull TextView commissionText, @NonNull LinearLayout cashbackLayout, @NonNull TextView cashbackText, @NonNull TextView cashbackAmountText, @NonNull ProgressBar progressBar, @NonNull Button primaryButton, @NonNull Button cancelButton, @NonNull BillBalanceSectionBinding balanceSection, @NonNull BillBalanceDetailsBinding balanceDetails) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.merchantNameText = merchantNameText;
    this.billPlaceholder = billPlaceholder;
    this.detailsProgress = detailsProgress;
    this.billInfoLayout = billInfoLayout;
    this.noticeLayout = noticeLayout;
    this.noticeText = noticeText;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.billerText = billerText;
    this.accountLabel = accountLabel;
    this.accountText = accountText;
    this.customerNameText = customerNameText;
    this.phoneNumberText = phoneNumberText;
    this.referenceLayout = referenceLayout;
    this.referenceText = referenceText;
    this.dueDateRow = dueDateRow;
    this.dueDateText = dueDateText;
    this.statusRow = statusRow;
    this.productLayout = productLayout;
    this.productLabel = productLabel;
    this.productText = productText;
    this.tokenLayout = tokenLayout;
    this.tokenText = tokenText;
    this.getTokenButton = getTokenButton;
    this.unitsLayout = unitsLayout;
    this.unitsText = unitsText;
    this.prepaidNotice = prepaidNotice;
    this.paymentInfoLayout = paymentInfoLayout;
    this.amountRow = amountRow;
    this.amountText = amountText;
    this.feeRow = feeRow;
    this.feeText = feeText;
    this.totalText = totalText;
    this.summaryLayout = summaryLayout;
    this.commissionLayout = commissionLayout;
    this.commissionText = commissionText;
    this.cashbackLayout = cashbackLayout;
    this.cashbackText = cashbackText;
    this.cashbackAmountText = cashbackAmountText;
    this.progressBar = progressBar;
    this.primaryButton = primaryButton;
    this.cancelButton = cancelButton;
    this.balanceSection = balanceSection;
    this.balanceDetails = balanceDetails;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied until it is added to
   * a container.
   */
  @NonNull
  public static FragmentBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here. It is added to parent below only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillDetailsBinding bind(@NonNull View view) {
    // The layout root must be a LinearLayout, or the cast throws ClassCastException.
    LinearLayout rootView = (LinearLayout) view;
    ItemToolbarBinding toolbar = ItemToolbarBinding.inflate(rootView.findViewById(R.id.toolbar));
    TextView merchantNameText = rootView.findViewById(R.id.merchant_name_text);
    View billPlaceholder = rootView.findViewById(R.id.bill_placeholder);
    ProgressBar detailsProgress = rootView.findViewById(R.id.details_progress);
    LinearLayout billInfoLayout = rootView.findViewById(R.id.bill_info_layout);
    LinearLayout noticeLayout = rootView.findViewById(R.id.notice_layout);
    TextView noticeText = rootView.findViewById(R.id.notice_text);
    LinearLayout descriptionLayout = rootView.findViewById(R.id.description_layout);
    TextView descriptionText = rootView.findViewById(R.id.description_text);
    TextView billerText = rootView.findViewById(R.id.biller_text);
    TextView accountLabel = rootView.findViewById(R.id.account_label);
    TextView accountText = rootView.findViewById(R.id.account_text);
    TextView customerNameText = rootView.findViewById(R.id.customer_name_text);
    TextView phoneNumberText = rootView.findViewById(R.id.phone_number_text);
    LinearLayout referenceLayout = rootView.findViewById(R.id.reference_layout);
    TextView referenceText = rootView.findViewById(R.id.reference_text);
    LinearLayout dueDateRow = rootView.findViewById(R.id.due_date_row);
    TextView dueDateText = rootView.findViewById(R.id.due_date_text);
    LinearLayout statusRow = rootView.findViewById(R.id.status_row);
    LinearLayout productLayout = rootView.findViewById(R.id.product_layout);
    TextView productLabel = rootView.findViewById(R.id.product_label);
    TextView productText = rootView.findViewById(R.id.product_text);
    LinearLayout tokenLayout = rootView.findViewById(R.id.token_layout);
    TextView tokenText = rootView.findViewById(R.id.token_text);
    Button getTokenButton = rootView.findViewById(R.id.get_token_button);
    LinearLayout unitsLayout = rootView.findViewById(R.id.units_layout);
    TextView unitsText = rootView.findViewById(R.id.units_text);
    TextView prepaidNotice = rootView.findViewById(R.id.prepaid_notice);
    LinearLayout paymentInfoLayout = rootView.findViewById(R.id.payment_info_layout);
    LinearLayout amountRow = rootView.findViewById(R.id.amount_row);
    TextView amountText = rootView.findViewById(R.id.amount_text);
    LinearLayout feeRow = rootView.findViewById(R.id.fee_row);
    TextView feeText = rootView.findViewById(R.id.fee_text);
    TextView totalText = rootView.findViewById(R.id.total_text);
    LinearLayout summaryLayout = rootView.findViewById(R.id.summary_layout);
    LinearLayout commissionLayout = rootView.findViewById(R.id.commission_layout);
    TextView commissionText = rootView.findViewById(R.id.commission_text);
    LinearLayout cashbackLayout = rootView.findViewById(R.id.cashback_layout);
    TextView cashbackText = rootView.findViewById(R.id.cashback_text);
    TextView cashbackAmountText = rootView.findViewById(R.id.cashback_amount_text);
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    Button primaryButton = rootView.findViewById(R.id.primary_button);
    Button cancelButton = rootView.findViewById(R.id.cancel_button);
    // Each nested binding searches only inside its own child. The balance_section and
    // balance_details ids must point at LinearLayouts, because each nested bind casts its view.
    BillBalanceSectionBinding balanceSection = BillBalanceSectionBinding.bind(rootView.findViewById(R.id.balance_section));
    BillBalanceDetailsBinding balanceDetails = BillBalanceDetailsBinding.bind(rootView.findViewById(R.id.balance_details));
    // The arguments must follow the constructor order exactly. Many neighbours share a type
    // (TextView, LinearLayout), so a swap would still compile but wire the wrong view to a field.
    return new FragmentBillDetailsBinding(rootView, toolbar, merchantNameText, billPlaceholder, detailsProgress, billInfoLayout, noticeLayout, noticeText, descriptionLayout, descriptionText, billerText, accountLabel, accountText, customerNameText, phoneNumberText, referenceLayout, referenceText, dueDateRow, dueDateText, statusRow, productLayout, productLabel, productText, tokenLayout, tokenText, getTokenButton, unitsLayout, unitsText, prepaidNotice, paymentInfoLayout, amountRow, amountText, feeRow, feeText, totalText, summaryLayout, commissionLayout, commissionText, cashbackLayout, cashbackText, cashbackAmountText, progressBar, primaryButton, cancelButton, balanceSection, balanceDetails);
  }

  /**
   * Read by each amount setter at the moment it is called, not when it is stored. It stays null
   * until setCurrency runs.
   */
  @Nullable
  private String currency;

  /**
   * Stored even for OTHER or null, so getMerchant returns the value last set, whether or not it
   * was shown.
   */
  @Nullable
  private PaymentBiller merchant;

  /**
   * The last value given to setMerchant, including OTHER or null.
   */
  @Nullable
  public PaymentBiller getMerchant() {
    return merchant;
  }

  /**
   * The biller of the bill, named at the top of the screen; OTHER (a biller with no code of its
   * own) names none, and the text set before stays.
   */
  public void setMerchant(@Nullable PaymentBiller merchant) {
    this.merchant = merchant;
    // The text shown is whatever name() returns. A null merchant, like OTHER, leaves the previous
    // text in place.
    if (merchant != null && merchant != PaymentBiller.OTHER) {
      merchantNameText.setText(merchant.name());
    }
  }

  /**
   * The currency the amount rows written after it are shown in.
   */
  public void setCurrency(@Nullable String currency) {
    // Only stores the value. Rows already written keep the currency they were written with until
    // their setter runs again.
    this.currency = currency;
  }

  public void setAmount(@Nullable Double amount) {
    // Uses the currency as it stands now; calling setCurrency afterwards does not redo this row. A
    // null amount is passed on as it is, and ImageViewBinder decides what the view shows.
    ImageViewBinder.setAmountText(amountText, amount, currency);
  }

  public void setFee(@Nullable Double fee) {
    // Writes the fee row the same way, with the currency stored at the time of the call.
    ImageViewBinder.setAmountText(feeText, fee, currency);
  }

  public void setTotal(@Nullable Double total) {
    // Writes the total, which is separate from balanceDetails.totalText; this setter never touches
    // that nested view.
    ImageViewBinder.setAmountText(totalText, total, currency);
  }

  public void setCashbackAmount(@Nullable Double cashbackAmount) {
    // Writes only the cashback amount text. cashbackText and cashbackLayout are left for the
    // screen to set.
    ImageViewBinder.setAmountText(cashbackAmountText, cashbackAmount, currency);
  }
}
