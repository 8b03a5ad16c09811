/*
 * Binds the loan confirmation layout and lets a screen set the provider's logo through a stored
 * heading url. inflate builds the view tree and ends in bind, which casts the root to
 * ConstraintLayout, looks each view up by id under it and turns the toolbar view into an
 * ItemToolbarBinding. The views are final fields set once in the private constructor. heading is
 * the only mutable state: setHeading both stores the url and pushes it into headingImage, so
 * getHeading returns the last url given.
 */
package com.gartara.bills_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.R;
import app.databinding3.ItemToolbarBinding;
import com.gartara.android_core_ui.presentation.views.BalanceView;
import ui.binding.ImageViewBinder;

/**
 * View binding for fragment_loan_confirmation: the toolbar, the provider heading image, the loan rows (title, description, name, category, phone, note, amount, fee, commission, total), the balance and the confirm button.
 */
public final class FragmentLoanConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding for the toolbar, not a view; its view is the one with the id toolbar.
   */
  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final ImageView headingImage;

  /**
   * Title and description have only a label view, and category, note and amount have only a value
   * view. Name, phone number, fee, agent commission and total have both.
   */
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView categoryValue;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView phoneNumberValue;

  @NonNull
  public final TextView noteValue;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final TextView feeValue;

  @NonNull
  public final TextView agentCommissionLabel;

  @NonNull
  public final TextView agentCommissionValue;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button confirmButton;

  private FragmentLoanConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull ItemToolbarBinding toolbar, @NonNull ImageView headingImage, @NonNull TextView titleLabel, @NonNull TextView descriptionLabel, @NonNull TextView nameLabel, @NonNull TextView nameValue, @NonNull TextView categoryValue, @NonNull TextView phoneNumberLabel, @NonNull TextView phoneNumberValue, @NonNull TextView noteValue, @NonNull TextView amountValue, @NonNull TextView feeLabel, @NonNull TextView feeValue, @NonNull TextView agentCommissionLabel, @NonNull TextView agentCommissionValue, @NonNull TextView totalLabel, @NonNull TextView totalValue, @NonNull BalanceView balanceView, @NonNull ProgressBar progressBar, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.headingImage = headingImage;
    this.titleLabel = titleLabel;
    this.descriptionLabel = descriptionLabel;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.categoryValue = categoryValue;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberValue = phoneNumberValue;
    this.noteValue = noteValue;
    this.amountValue = amountValue;
    this.feeLabel = feeLabel;
    this.feeValue = feeValue;
    this.agentCommissionLabel = agentCommissionLabel;
    this.agentCommissionValue = agentCommissionValue;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.balanceView = balanceView;
    this.progressBar = progressBar;
    this.confirmButton = confirmButton;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. The parent is still passed so
    // the inflater can create layout params that suit it, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_loan_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanConfirmationBinding bind(@NonNull View view) {
    // The cast fixes the root as a ConstraintLayout; a layout with any other root type makes bind
    // throw here.
    ConstraintLayout rootView = (ConstraintLayout) view;
    ItemToolbarBinding toolbar = ItemToolbarBinding.inflate(rootView.findViewById(R.id.toolbar));
    ImageView headingImage = rootView.findViewById(R.id.heading_image);
    TextView titleLabel = rootView.findViewById(R.id.title_label);
    TextView descriptionLabel = rootView.findViewById(R.id.description_label);
    TextView nameLabel = rootView.findViewById(R.id.name_label);
    TextView nameValue = rootView.findViewById(R.id.name_value);
    TextView categoryValue = rootView.findViewById(R.id.category_value);
    TextView phoneNumberLabel = rootView.findViewById(R.id.phone_number_label);
    TextView phoneNumberValue = rootView.findViewById(R.id.phone_number_value);
    TextView noteValue = rootView.findViewById(R.id.note_value);
    TextView amountValue = rootView.findViewById(R.id.amount_value);
    TextView feeLabel = rootView.findViewById(R.id.fee_label);
    TextView feeValue = rootView.findViewById(R.id.fee_value);
    TextView agentCommissionLabel = rootView.findViewById(R.id.agent_commission_label);
    TextView agentCommissionValue = rootView.findViewById(R.id.agent_commission_value);
    TextView totalLabel = rootView.findViewById(R.id.total_label);
    TextView totalValue = rootView.findViewById(R.id.total_value);
    // These two ids are in camel case, unlike the snake case ids around them, so they must be
    // matched exactly as they are written in the layout.
    BalanceView balanceView = rootView.findViewById(R.id.balanceView);
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    Button confirmButton = rootView.findViewById(R.id.confirm_button);
    return new FragmentLoanConfirmationBinding(rootView, toolbar, headingImage, titleLabel, descriptionLabel, nameLabel, nameValue, categoryValue, phoneNumberLabel, phoneNumberValue, noteValue, amountValue, feeLabel, feeValue, agentCommissionLabel, agentCommissionValue, totalLabel, totalValue, balanceView, progressBar, confirmButton);
  }

  /**
   * Stays null until setHeading runs, and only setHeading changes it; bind does not.
   */
  @Nullable
  private String heading;

  @Nullable
  public String getHeading() {
    return heading;
  }

  /**
   * The provider's logo url, loaded into the heading image.
   */
  public void setHeading(@Nullable String heading) {
    // The url is stored first, then handed with headingImage to ImageViewBinder.loadImage; a null
    // url is passed on unchanged.
    this.heading = heading;
    ImageViewBinder.loadImage(headingImage, heading);
  }
}
