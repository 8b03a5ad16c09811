package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.gartara.android_core_ui.presentation.views.BalanceView;

import app.BR;
import app.R;
import app.wallet7.Amount;
import app.wallet7.Recipient;

/**
 * Base binding for the dashboard layout. There are four variables: account summary, wallet,
 * balance and loading.
 */
public abstract class DashboardBinding extends ViewDataBinding {
    /**
     * The constructor stores 26 views in parameter order. The subclass maps each one from its
     * bindings slot, so the two orders must match.
     */
    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                               TextView subtitleText, CardView summaryCard, ImageView avatar, BalanceView balanceView,
                               LinearLayout actionsLayout, Button sendButton, Button receiveButton, CardView historyCard,
                               MaterialCardView promoCard, LinearLayout footerLayout, TextView nameText, TextView emailText,
                               ApplicationComponent toolbar, TextView amountText, TextView feeText, TextView dateText,
                               TextView statusText, ProgressBar progressBar, TextView limitText, TextView errorText,
                               View divider, SwipeRefreshLayout refreshLayout, TextView hintText, TextView totalText,
                               View spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryCard = summaryCard;
        this.avatar = avatar;
        this.balanceView = balanceView;
        this.actionsLayout = actionsLayout;
        this.sendButton = sendButton;
        this.receiveButton = receiveButton;
        this.historyCard = historyCard;
        this.promoCard = promoCard;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
        this.emailText = emailText;
        this.toolbar = toolbar;
        this.amountText = amountText;
        this.feeText = feeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.limitText = limitText;
        this.errorText = errorText;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.hintText = hintText;
        this.totalText = totalText;
        this.spacer = spacer;
    }

    // variables
    protected Amount accountSummary;

    protected Recipient wallet;

    /**
     * This Double is bound under BR.balanceValue, not BR.balance.
     */
    protected Double balance;

    protected Boolean loading;

    // views
    public final TextView titleText;

    public final TextView subtitleText;

    public final CardView summaryCard;

    public final ImageView avatar;

    public final BalanceView balanceView;

    public final LinearLayout actionsLayout;

    public final Button sendButton;

    public final Button receiveButton;

    public final CardView historyCard;

    public final MaterialCardView promoCard;

    public final LinearLayout footerLayout;

    public final TextView nameText;

    public final TextView emailText;

    /**
     * The toolbar is an included child binding with its own lifecycle and its own rebinds.
     */
    public final ApplicationComponent toolbar;

    public final TextView amountText;

    public final TextView feeText;

    public final TextView dateText;

    public final TextView statusText;

    public final ProgressBar progressBar;

    public final TextView limitText;

    public final TextView errorText;

    public final View divider;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView hintText;

    public final TextView totalText;

    public final View spacer;

    // variable setters

    public abstract void setAccountSummary(Amount accountSummary);
    public abstract void setWallet(Recipient wallet);
    public abstract void setBalance(Double balance);
    /**
     * The setter is named setIsLoading, but it stores the loading field.
     */
    public abstract void setIsLoading(Boolean loading);

    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent   An optional view to be the parent of the generated hierarchy (if attachToParent is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToParent is false.)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter. If false, parent is only used to create the correct subclass of LayoutParams for the root view in the XML.
     */
    public static DashboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent   An optional view to be the parent of the generated hierarchy (if attachToParent is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToParent is false.)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter. If false, parent is only used to create the correct subclass of LayoutParams for the root view in the XML.
     */
    @Deprecated
    public static DashboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object component) {
        // The wallet-to-mobile-money mapper registers its confirmation layout for this binding
        // (DashboardBindingImpl).
        return (DashboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_to_mobile_money_confirmation, parent, attachToParent, component);
    }

    /**
     * Returns the stored boxed value, which may be null.
     */
    public java.lang.Double getBalance() {
        return balance;
    }

}
