/*
 * Declares the typed view holder for the balance_layout layout. The constructor receives every
 * view, already located, plus the nested toolbar binding, and stores them in public final fields.
 * The static inflate methods build an instance through the data binding library's inflateInternal.
 * The two bindable values, balance and label, live in protected fields that subclasses fill
 * through the abstract setters, and the subclass decides how they reach the views.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gartara.android_core_ui.presentation.views.BalanceView;

import app.R;

public abstract class BalanceLayoutBinding extends ViewDataBinding {

    // variables
    protected Integer balance;
    /**
     * Last value passed to setLabel; it may be null, and it is combined with balance when the
     * amount text is formatted.
     */
    protected String label;

    // bindings
    public final LinearLayout contentLayout;
    public final TextView subtitleText;
    public final Button actionButton;
    public final TextView titleText;
    public final MaterialTextView dateText;
    /**
     * The included toolbar is held as its own binding object rather than a plain view, so its
     * pending bindings and lifecycle are managed separately.
     */
    public final ItemToolbarBinding toolbar;
    public final ImageView iconView;
    public final MaterialTextView balanceAmountText;
    public final BalanceView balanceView;
    public final MaterialTextView balanceText;
    public final MaterialTextView feeText;
    public final MaterialTextView currencyText;

    /**
     * The view arguments come in a different order from the field declarations, so a subclass must
     * pass them in exactly this parameter order. localFieldCount goes to ViewDataBinding, which
     * sizes its observed-field slots from it.
     */
    protected BalanceLayoutBinding(Object dataBindingComponent, View root, int localFieldCount, ItemToolbarBinding toolbar, BalanceView balanceView, Button actionButton, MaterialTextView balanceText, ImageView iconView, LinearLayout contentLayout, TextView titleText, TextView subtitleText, MaterialTextView balanceAmountText, MaterialTextView currencyText, MaterialTextView feeText, MaterialTextView dateText) {
        super(dataBindingComponent, root, localFieldCount);

        // initialize bindings
        this.toolbar = toolbar;
        this.balanceView = balanceView;
        this.actionButton = actionButton;
        this.balanceText = balanceText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.balanceAmountText = balanceAmountText;
        this.currencyText = currencyText;
        this.feeText = feeText;
        this.dateText = dateText;
    }

    public static BalanceLayoutBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument overload with the app-wide default component from
        // DataBindingUtil.
        return BalanceLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BalanceLayoutBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view in a hierarchy itself.
        return ViewDataBinding.<BalanceLayoutBinding>inflateInternal(inflater, R.layout.balance_layout, null, false, dataBindingComponent);
    }

    // bindables
    public abstract void setBalance(@Nullable Integer balance);
    public abstract void setLabel(@Nullable String label);
}
