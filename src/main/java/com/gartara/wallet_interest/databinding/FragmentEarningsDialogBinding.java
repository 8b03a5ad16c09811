/*
 * Holds typed references to the views of the fragment_earnings_dialog layout, so callers reach
 * them without their own lookups. inflate() builds the layout, and bind() resolves all thirteen
 * child views by id. If any is absent, bind() throws a NullPointerException naming the first id
 * not found, and the constructor runs only once every lookup succeeds. The root is cast to
 * ConstraintLayout and each child to its declared type, so changing a view's type in the layout
 * without changing this class gives a ClassCastException.
 */
package com.gartara.wallet_interest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartara.wallet_interest.R;
import com.gartara.wallet_interest.presentation.views.BodaBadgeView;

public final class FragmentEarningsDialogBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot(); it is the view passed to bind(), already cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final View divider;

  public final ImageView ivClose;

  public final ImageView ivEarnings;

  public final ImageView ivWalletLogo;

  public final TextView tvDescription;

  public final TextView tvEarnedAmount;

  public final TextView tvEarnedAmountTitle;

  public final TextView tvInterestTitle;

  public final TextView tvTitle;

  public final TextView tvWalletBalance;

  public final TextView tvWalletLogoHeading;

  public final BodaBadgeView viewBadge;

  public final CardView viewCard;

  /**
   * Private so instances come only from bind(), which guarantees that no field is null.
   */
  private FragmentEarningsDialogBinding(ConstraintLayout rootView, View divider,
      ImageView ivClose, ImageView ivEarnings, ImageView ivWalletLogo,
      TextView tvDescription, TextView tvEarnedAmount,
      TextView tvEarnedAmountTitle, TextView tvInterestTitle,
      TextView tvTitle, TextView tvWalletBalance,
      TextView tvWalletLogoHeading, BodaBadgeView viewBadge,
      CardView viewCard) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivEarnings = ivEarnings;
    this.ivWalletLogo = ivWalletLogo;
    this.tvDescription = tvDescription;
    this.tvEarnedAmount = tvEarnedAmount;
    this.tvEarnedAmountTitle = tvEarnedAmountTitle;
    this.tvInterestTitle = tvInterestTitle;
    this.tvTitle = tvTitle;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletLogoHeading = tvWalletLogoHeading;
    this.viewBadge = viewBadge;
    this.viewCard = viewCard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a container and is left unattached for
   * the caller to place.
   */
  public static FragmentEarningsDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEarningsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root instead of parent, while parent
    // still supplies layout params. Attachment is then done by hand, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_earnings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEarningsDialogBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still holding that lookup's id.
    // Control reaches the return only when all thirteen views were found.
    missingId: {
      id = R.id.divider;
      // findViewById searches rootView and its descendants. Lookups run in the fixed order below,
      // and the first missing one stops the rest, so only that id is reported.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEarnings;
      ImageView ivEarnings = (ImageView) rootView.findViewById(id);
      if (ivEarnings == null) {
        break missingId;
      }

      id = R.id.ivWalletLogo;
      ImageView ivWalletLogo = (ImageView) rootView.findViewById(id);
      if (ivWalletLogo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEarnedAmount;
      TextView tvEarnedAmount = (TextView) rootView.findViewById(id);
      if (tvEarnedAmount == null) {
        break missingId;
      }

      id = R.id.tvEarnedAmountTitle;
      TextView tvEarnedAmountTitle = (TextView) rootView.findViewById(id);
      if (tvEarnedAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvInterestTitle;
      TextView tvInterestTitle = (TextView) rootView.findViewById(id);
      if (tvInterestTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = (TextView) rootView.findViewById(id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvWalletLogoHeading;
      TextView tvWalletLogoHeading = (TextView) rootView.findViewById(id);
      if (tvWalletLogoHeading == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      BodaBadgeView viewBadge = (BodaBadgeView) rootView.findViewById(id);
      if (viewBadge == null) {
        break missingId;
      }

      id = R.id.viewCard;
      CardView viewCard = (CardView) rootView.findViewById(id);
      if (viewCard == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentEarningsDialogBinding((ConstraintLayout) rootView, divider, ivClose,
          ivEarnings, ivWalletLogo, tvDescription, tvEarnedAmount, tvEarnedAmountTitle,
          tvInterestTitle, tvTitle, tvWalletBalance, tvWalletLogoHeading, viewBadge, viewCard);
    }
    // Turns the numeric id into its package-qualified resource name for the message; for example,
    // a failed tvTitle lookup reports the name of R.id.tvTitle. The local variable shares the
    // label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
