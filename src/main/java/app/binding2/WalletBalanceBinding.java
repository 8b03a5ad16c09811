package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.card.MaterialCardView;
import com.gartara.android_core_ui.presentation.views.BalanceView;

import app.BR;
import app.R;

/**
 * Base binding for the wallet balance layout. The views are fixed when it is built, and the four
 * variables are set later through the abstract setters.
 */
public abstract class WalletBalanceBinding extends ViewDataBinding {
    /**
     * The constructor only stores the views it is given. Which view goes in which slot is decided
     * by the subclass, from its bindings array.
     */
    protected WalletBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, BalanceView balanceView,
                                   MaterialCardView cardView, Button primaryButton, Button secondaryButton, TextView titleText,
                                   ApplicationComponent toolbar, ProgressBar progressBar, GridLayout gridLayout, TextView subtitleText,
                                   TextView balanceText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceView = balanceView;
        this.cardView = cardView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.gridLayout = gridLayout;
        this.subtitleText = subtitleText;
        this.balanceText = balanceText;
        this.footerText = footerText;
    }

    // variables
    protected Double balance;

    /**
     * The variables are boxed, so any of them can be null. The subclass unboxes null as false or
     * zero when it binds.
     */
    protected Boolean loading;

    protected String currency;

    protected Boolean enabled;

    // views
    public final BalanceView balanceView;

    public final MaterialCardView cardView;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextView titleText;

    /**
     * The toolbar is an included child binding, not a plain view. It has its own pending state and
     * its own rebinds.
     */
    public final ApplicationComponent toolbar;

    public final ProgressBar progressBar;

    public final GridLayout gridLayout;

    public final TextView subtitleText;

    public final TextView balanceText;

    public final TextView footerText;

    // variable setters

    public abstract void setBalance(Double balance);
    /**
     * The setter is named setIsLoading, but the field is loading and the variable id used for it
     * is BR.loading.
     */
    public abstract void setIsLoading(Boolean loading);
    public abstract void setCurrency(String currency);
    public abstract void setEnabled(Boolean enabled);

    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent   An optional view to be the parent of the generated hierarchy (if attachToParent is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToParent is false.)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter. If false, parent is only used to create the correct subclass of LayoutParams for the root view in the XML.
     */
    public static WalletBalanceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component, then delegates to the four-argument overload.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent   An optional view to be the parent of the generated hierarchy (if attachToParent is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToParent is false.)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter. If false, parent is only used to create the correct subclass of LayoutParams for the root view in the XML.
     */
    @Deprecated
    public static WalletBalanceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object component) {
        // Casts the result to this type. This holds only because the layout resource is bound to
        // this binding class.
        return (WalletBalanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_to_mobile_money_amount, parent, attachToParent, component);
    }

}
