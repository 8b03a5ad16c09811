/*
 * Abstract data binding for the amount_input layout: it holds ten views plus the binding of the
 * header include, all public and final, which a concrete subclass maps out of the inflated layout
 * and hands to the constructor. Callers read the views directly, and the set of views is fixed
 * once the subclass constructor has run. The static inflate methods hand creation to the data
 * binding runtime and cast its result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding3.RootViewBinding;
import app.R;

import com.gartara.android_core_ui.presentation.views.BalanceView;
import com.gartara.android_core_ui.presentation.views.BodaAmountInputEditText;

public abstract class AmountInputBinding extends ViewDataBinding {

    public final BodaAmountInputEditText amountInput;
    public final BalanceView balanceView;
    public final ImageView icon;
    public final LinearLayout container;
    public final Button submitButton;
    public final TextView label;
    /**
     * Binding of the included header layout; OtherAmountBinding passes null here when the include
     * is absent from the inflated view tree.
     */
    public final RootViewBinding headerBinding;
    public final TextView subtitle;
    public final TextView title;
    public final ProgressBar progressBar;
    public final TextView hint;

    /**
     * localFieldCount is the number of observed fields the subclass tracks; OtherAmountBinding
     * passes 0.
     */
    protected AmountInputBinding(Object parent, View root, int localFieldCount
        , BodaAmountInputEditText amountInput
        , BalanceView balanceView
        , ImageView icon
        , LinearLayout container
        , Button submitButton
        , TextView label
        , RootViewBinding headerBinding
        , TextView subtitle
        , TextView title
        , ProgressBar progressBar
        , TextView hint
        ) {
        super(parent, root, localFieldCount);
        this.amountInput = amountInput;
        this.balanceView = balanceView;
        this.icon = icon;
        this.container = container;
        this.submitButton = submitButton;
        this.label = label;
        this.headerBinding = headerBinding;
        this.subtitle = subtitle;
        this.title = title;
        this.progressBar = progressBar;
        this.hint = hint;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
     * set.
     */
    public static AmountInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AmountInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent, Object component) {
        // The runtime picks the concrete binding class for the layout; the cast throws
        // ClassCastException if that class does not extend this one.
        return (AmountInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.amount_input, parent, attachToParent, component);
    }
}
