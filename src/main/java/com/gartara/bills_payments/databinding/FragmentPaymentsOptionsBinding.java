/*
 * Binds the payment options layout, grouping four included sections into nested binding classes
 * and keeping the rest as direct views. inflate builds the layout and goes through bind, which
 * casts the root to LinearLayout, builds each nested binding from the view found by its id and
 * fetches the other views. The nested classes look up their children only inside their own
 * section, so sections can reuse ids such as title_text or amount_text without clashing. Apart
 * from the views, the binding keeps only the wallet; setListItem and the nested setters write into
 * views and keep nothing.
 */
package com.gartara.bills_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.R;
import app.account2.UserWallet;
import app.helpers.AppUtilsKt;
import com.gartara.android_core_ui.presentation.views.BalanceView;
import com.google.android.material.card.MaterialCardView;
import items.ListItem;
import ui.binding.ImageViewBinder;

/**
 * View binding for fragment_payments_options_screen: the toolbar, the balance header, the customer's account rows, the
 * preset amount card, the amount or package list and the submit button; the variables (wallet, listItem) are kept or
 * written into their views.
 */
public final class FragmentPaymentsOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are nested bindings, not views; each holds the views found inside one section of the
   * layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final AccountLayoutBinding accountLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final DetailPanelBinding detailPanel;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final Button submitButton;

  /**
   * The wallet is held only here: setWallet stores it and getWallet returns it, and nothing in
   * this class reads it to fill a view.
   */
  @Nullable
  private UserWallet wallet;

  /**
   * wallet is not a constructor argument, so each new binding starts with a null wallet.
   */
  private FragmentPaymentsOptionsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull HeaderBinding header, @NonNull AccountLayoutBinding accountLayout, @NonNull LinearLayout topLayout, @NonNull DetailPanelBinding detailPanel, @NonNull LinearLayout item, @NonNull LinearLayout list, @NonNull TextView titleView, @NonNull TextView captionView, @NonNull RecyclerView recyclerView, @NonNull ProgressBar spinner, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.header = header;
    this.accountLayout = accountLayout;
    this.topLayout = topLayout;
    this.detailPanel = detailPanel;
    this.item = item;
    this.list = list;
    this.titleView = titleView;
    this.captionView = captionView;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.submitButton = submitButton;
  }

  /**
   * Returns the root LinearLayout, narrowed from ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make matching layout params. Attaching is done
    // by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payments_options_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsOptionsBinding bind(@NonNull View view) {
    LinearLayout rootView = (LinearLayout) view;
    // Each section is found by id under the root, and its nested binding then searches only within
    // that section.
    ToolbarBinding toolbar = new ToolbarBinding(rootView.findViewById(R.id.toolbar));
    HeaderBinding header = new HeaderBinding(rootView.findViewById(R.id.header));
    AccountLayoutBinding accountLayout = new AccountLayoutBinding(rootView.findViewById(R.id.account_layout));
    LinearLayout topLayout = rootView.findViewById(R.id.top_layout);
    DetailPanelBinding detailPanel = new DetailPanelBinding(rootView.findViewById(R.id.detail_panel));
    LinearLayout item = rootView.findViewById(R.id.item);
    LinearLayout list = rootView.findViewById(R.id.list);
    TextView titleView = rootView.findViewById(R.id.title_view);
    TextView captionView = rootView.findViewById(R.id.caption_view);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    ProgressBar spinner = rootView.findViewById(R.id.spinner);
    Button submitButton = rootView.findViewById(R.id.submit_button);
    return new FragmentPaymentsOptionsBinding(rootView, toolbar, header, accountLayout, topLayout, detailPanel, item, list, titleView, captionView, recyclerView, spinner, submitButton);
  }

  @Nullable
  public UserWallet getWallet() {
    return wallet;
  }

  /**
   * The wallet the screen was loaded with; the screen writes its balance into the header itself.
   */
  public void setWallet(@Nullable UserWallet wallet) {
    // The wallet is only stored; the header's views are not touched here.
    this.wallet = wallet;
  }

  /**
   * The merchant row shown above the package list, written into the caption.
   */
  public void setListItem(@Nullable ListItem listItem) {
    if (listItem != null) {
      // Only the item's title is used, and a null item leaves the caption as it was.
      captionView.setText(listItem.getTitle());
    }
  }

  /** The toolbar: back button, title, subtitle and the merchant's logo. */
  public static final class ToolbarBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView logoImage;

    /**
     * The constructor is package-private, so code outside this package can't build it.
     */
    ToolbarBinding(@NonNull View view) {
      // The lookup stays inside the given view; AccountLayoutBinding uses the same title_text and
      // subtitle_text ids in its own section.
      backButton = view.findViewById(R.id.back_button);
      titleText = view.findViewById(R.id.title_text);
      subtitleText = view.findViewById(R.id.subtitle_text);
      logoImage = view.findViewById(R.id.logo_image);
    }

    public void setTitle(@Nullable String title) {
      // Null is passed straight to setText, which on a TextView shows empty text.
      titleText.setText(title);
    }

    /**
     * The logo's url; a null url leaves the image as it is.
     */
    public void setLogo(@Nullable String logo) {
      ImageViewBinder.loadImage(logoImage, logo);
    }
  }

  /** The balance header: the wallet balance, its caption, the available credit and the chosen amount. */
  public static final class HeaderBinding {
    @NonNull
    public final BalanceView balanceView;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView availableCreditText;

    @NonNull
    public final TextView amountText;

    /**
     * amount_text is also used by DetailPanelBinding, but each search stays in its own section, so
     * the two never collide.
     */
    HeaderBinding(@NonNull View view) {
      balanceView = view.findViewById(R.id.balance_view);
      captionText = view.findViewById(R.id.caption_text);
      availableCreditText = view.findViewById(R.id.available_credit_text);
      amountText = view.findViewById(R.id.amount_text);
    }

    /**
     * The amount chosen to pay; a null amount leaves the text as it is.
     */
    public void setAmount(@Nullable Double amount) {
      if (amount != null) {
        // The value is passed unchanged to AppUtilsKt.formatAmount, and its result becomes the
        // text.
        amountText.setText(AppUtilsKt.formatAmount(amount));
      }
    }
  }

  /** The customer's account: name, reference, and the minimum amount row with its warning icon. */
  public static final class AccountLayoutBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout minimumLayout;

    @NonNull
    public final ImageView warningIcon;

    @NonNull
    public final TextView minimumLabel;

    @NonNull
    public final TextView minimumValue;

    /**
     * Unlike HeaderBinding and ToolbarBinding, this section has no setters, so callers write its
     * views directly.
     */
    AccountLayoutBinding(@NonNull View view) {
      titleText = view.findViewById(R.id.title_text);
      subtitleText = view.findViewById(R.id.subtitle_text);
      minimumLayout = view.findViewById(R.id.minimum_layout);
      warningIcon = view.findViewById(R.id.warning_icon);
      minimumLabel = view.findViewById(R.id.minimum_label);
      minimumValue = view.findViewById(R.id.minimum_value);
    }
  }

  /** The card offering the reference's preset amount. */
  public static final class DetailPanelBinding {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView labelText;

    /**
     * card, amount_text and label_text are searched for only inside the detail panel section.
     */
    DetailPanelBinding(@NonNull View view) {
      card = view.findViewById(R.id.card);
      amountText = view.findViewById(R.id.amount_text);
      labelText = view.findViewById(R.id.label_text);
    }
  }
}
