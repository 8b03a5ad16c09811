/*
 * Declares the typed view fields and the heading variable for the balance_detail layout, and
 * inflates that layout through the data binding library. A concrete subclass created for this
 * layout receives the views and implements setHeading. Callers reach each view through the public
 * final fields. The inflate methods create the view tree unattached, so the caller must add the
 * root view to a parent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.android_core_ui.presentation.views.BalanceView;

import app.R;

public abstract class BalanceDetailBinding extends ViewDataBinding {
    public final TextView actionButton;
    public final BalanceView balanceView;
    public final CardView cardContainer;
    public final TextView amountText;
    public final Button captionText;
    public final ImageView iconImage;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView currencyText;
    public final TextView detailText;
    public final TextView extraText;
    public final TextView extraValueText;
    public final TextView footerText;
    public final TextView infoText;
    public final TextView labelText;
    public final TextView linkText;
    public final ProgressBar progressBar;
    public final TextView subtitleText;
    public final TextView noteText;
    public final TextView helpText;
    public final ItemToolbarBinding toolbar;
    /**
     * Stores the heading variable here so that subclasses share it; setHeading is left to them.
     */
    protected String heading;

    public abstract void setHeading(String heading);

    /**
     * The parameters arrive in a different order from the field declarations, so match the
     * assignments by name. infoHelpText is stored in helpText.
     */
    protected BalanceDetailBinding(Object dataBindingComponent, View root, int localFieldCount, TextView actionButton, TextView amountText, TextView currencyText, TextView labelText, BalanceView balanceView, TextView statusText, TextView noteText, CardView cardContainer, Button captionText, TextView subtitleText, TextView timeText, ImageView iconImage, TextView detailText, TextView extraText, TextView extraValueText, TextView linkText, ProgressBar progressBar, TextView infoText, TextView infoHelpText, ItemToolbarBinding toolbar, TextView footerText, TextView dateText) {
        super(dataBindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.amountText = amountText;
        this.currencyText = currencyText;
        this.labelText = labelText;
        this.balanceView = balanceView;
        this.statusText = statusText;
        this.noteText = noteText;
        this.cardContainer = cardContainer;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.timeText = timeText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.extraValueText = extraValueText;
        this.linkText = linkText;
        this.progressBar = progressBar;
        this.infoText = infoText;
        this.helpText = infoHelpText;
        this.toolbar = toolbar;
        this.footerText = footerText;
        this.dateText = dateText;
    }

    public static BalanceDetailBinding inflate(LayoutInflater inflater) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BalanceDetailBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Passes a null parent with attachToRoot false, so no parent layout params apply and the
        // root stays detached. The cast holds only when the binding created for
        // R.layout.balance_detail is a BalanceDetailBinding.
        return (BalanceDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.balance_detail, null, false, component);
    }
}
