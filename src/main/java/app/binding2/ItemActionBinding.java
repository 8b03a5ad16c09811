package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;

/**
 * Base binding for the action item layout. It only holds views and declares no variables, so it
 * has no setters.
 */
public abstract class ItemActionBinding extends ViewDataBinding {
    /**
     * The constructor only stores the given views. Slot order is set by the subclass.
     */
    protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                                ImageButton closeButton, TextView messageText, Button confirmButton, View divider,
                                Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.cancelButton = cancelButton;
    }

    // views
    public final TextView titleText;

    public final ImageButton closeButton;

    public final TextView messageText;

    public final Button confirmButton;

    public final View divider;

    public final Button cancelButton;

    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent   An optional view to be the parent of the generated hierarchy (if attachToParent is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToParent is false.)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter. If false, parent is only used to create the correct subclass of LayoutParams for the root view in the XML.
     */
    public static ItemActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component and delegates to the overload that takes a component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent   An optional view to be the parent of the generated hierarchy (if attachToParent is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToParent is false.)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter. If false, parent is only used to create the correct subclass of LayoutParams for the root view in the XML.
     */
    @Deprecated
    public static ItemActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object component) {
        // The wallet-to-mobile-money mapper registers its cancellation layout for this binding
        // (ItemActionBindingImpl).
        return (ItemActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_to_mobile_money_cancellation, parent, attachToParent, component);
    }

}
