/*
 * Binds the loan details screen, a ScrollView holding a toolbar, a logo, status lines and labelled
 * value rows, and also writes two values into it. bind resolves eighteen children by id, the
 * toolbar among them as a nested binding, and hands them to the private constructor. After that,
 * setLoanDetails copies four fields of a LoanDetailsDataHolder into their text views and setLogo
 * hands a URL to ImageViewBinder for the logo; each setter keeps its value so the matching getter
 * returns it. The other rows are left for the caller to fill through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.R;
import app.bills.model.LoanDetailsDataHolder;
import app.databinding3.ItemToolbarBinding;
import ui.binding.ImageViewBinder;

/**
 * View binding for fragment_loan_details: the toolbar, the provider logo, the loan status, amounts, fees, reference and transaction id rows; the variables (loan details, logo) are written into their views.
 */
public final class FragmentLoanDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusSubtitle;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView detailValue;

  @NonNull
  public final TextView feesLabel;

  @NonNull
  public final TextView feesValue;

  @NonNull
  public final TextView referenceLabel;

  @NonNull
  public final TextView referenceValue;

  @NonNull
  public final TextView agentCommissionText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView netAmountText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView transactionIdText;

  @NonNull
  public final ImageView copyButton;

  private FragmentLoanDetailsBinding(@NonNull ScrollView rootView, @NonNull ItemToolbarBinding toolbar, @NonNull ImageView logoImage, @NonNull TextView statusTitle, @NonNull TextView statusSubtitle, @NonNull TextView detailLabel, @NonNull TextView detailValue, @NonNull TextView feesLabel, @NonNull TextView feesValue, @NonNull TextView referenceLabel, @NonNull TextView referenceValue, @NonNull TextView agentCommissionText, @NonNull TextView amountText, @NonNull TextView netAmountText, @NonNull TextView totalText, @NonNull TextView secondaryText, @NonNull TextView tertiaryText, @NonNull TextView transactionIdText, @NonNull ImageView copyButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.logoImage = logoImage;
    this.statusTitle = statusTitle;
    this.statusSubtitle = statusSubtitle;
    this.detailLabel = detailLabel;
    this.detailValue = detailValue;
    this.feesLabel = feesLabel;
    this.feesValue = feesValue;
    this.referenceLabel = referenceLabel;
    this.referenceValue = referenceValue;
    this.agentCommissionText = agentCommissionText;
    this.amountText = amountText;
    this.netAmountText = netAmountText;
    this.totalText = totalText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.transactionIdText = transactionIdText;
    this.copyButton = copyButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * layout params until it is added somewhere.
   */
  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating; true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_loan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanDetailsBinding bind(@NonNull View view) {
    // The layout's root must be a ScrollView, or this cast throws ClassCastException.
    ScrollView rootView = (ScrollView) view;
    ItemToolbarBinding toolbar = ItemToolbarBinding.inflate(rootView.findViewById(R.id.toolbar));
    ImageView logoImage = rootView.findViewById(R.id.logo_image);
    TextView statusTitle = rootView.findViewById(R.id.status_title);
    TextView statusSubtitle = rootView.findViewById(R.id.status_subtitle);
    TextView detailLabel = rootView.findViewById(R.id.detail_label);
    TextView detailValue = rootView.findViewById(R.id.detail_value);
    TextView feesLabel = rootView.findViewById(R.id.fees_label);
    TextView feesValue = rootView.findViewById(R.id.fees_value);
    TextView referenceLabel = rootView.findViewById(R.id.reference_label);
    TextView referenceValue = rootView.findViewById(R.id.reference_value);
    TextView agentCommissionText = rootView.findViewById(R.id.agent_commission_text);
    TextView amountText = rootView.findViewById(R.id.amount_text);
    TextView netAmountText = rootView.findViewById(R.id.net_amount_text);
    TextView totalText = rootView.findViewById(R.id.total_text);
    TextView secondaryText = rootView.findViewById(R.id.secondary_text);
    TextView tertiaryText = rootView.findViewById(R.id.tertiary_text);
    TextView transactionIdText = rootView.findViewById(R.id.transaction_id_text);
    ImageView copyButton = rootView.findViewById(R.id.copy_button);
    // Nineteen arguments in constructor order; most are TextViews, so a swapped pair compiles and
    // silently moves text between rows.
    return new FragmentLoanDetailsBinding(rootView, toolbar, logoImage, statusTitle, statusSubtitle, detailLabel, detailValue, feesLabel, feesValue, referenceLabel, referenceValue, agentCommissionText, amountText, netAmountText, totalText, secondaryText, tertiaryText, transactionIdText, copyButton);
  }

  /**
   * Last loan passed to setLoanDetails, null until then; kept only so getLoanDetails can return
   * it.
   */
  @Nullable
  private LoanDetailsDataHolder loanDetails;

  /**
   * Last URL passed to setLogo, null until then.
   */
  @Nullable
  private String logo;

  @Nullable
  public LoanDetailsDataHolder getLoanDetails() {
    return loanDetails;
  }

  /**
   * Writes the loan's own values: the detail (its reference), the fees, the payment reference and
   * the transaction id that the copy button copies.
   */
  public void setLoanDetails(@Nullable LoanDetailsDataHolder loanDetails) {
    this.loanDetails = loanDetails;
    // A null holder is stored but the four views keep whatever they last showed; nothing is
    // cleared.
    if (loanDetails != null) {
      // detailValue shows getReference while referenceValue below shows getFlexiPayRef; these are
      // two different fields of the holder.
      detailValue.setText(loanDetails.getReference());
      // Fees are formatted together with the loan's currency by ImageViewBinder rather than set as
      // raw text.
      ImageViewBinder.setAmountText(feesValue, loanDetails.getFees(), loanDetails.getCurrency());
      referenceValue.setText(loanDetails.getFlexiPayRef());
      // The transaction id goes into transactionIdText; the copy button itself gets no handler
      // here.
      transactionIdText.setText(loanDetails.getId());
    }
  }

  @Nullable
  public String getLogo() {
    return logo;
  }

  /**
   * The provider's logo url, loaded into the logo image.
   */
  public void setLogo(@Nullable String logo) {
    this.logo = logo;
    // Called even when logo is null, so what a null URL does to the image is up to
    // ImageViewBinder.loadImage.
    ImageViewBinder.loadImage(logoImage, logo);
  }
}
