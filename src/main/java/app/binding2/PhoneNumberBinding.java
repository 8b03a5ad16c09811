/*
 * Abstract data binding for the fragment_wallet_to_mobile_money_recipient layout. It exposes the
 * submit button, phone field, terms check box and error label, plus the bindings of the included
 * toolbar and recipient-info layouts. It also keeps enabled, loading and valid values for a
 * subclass to bind. RecipientBinding is that subclass here: it registers the two included bindings
 * and routes their changes.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;

public abstract class PhoneNumberBinding extends ViewDataBinding {

    protected Boolean mEnabled;
    protected Boolean mLoading;
    protected Boolean mValid;
    public final Button submitButton;
    /**
     * Binding of an included layout; RecipientBinding watches it as local field 0.
     */
    public final LoadingBinding recipientBinding;
    /**
     * Included toolbar binding, watched as local field 1 by RecipientBinding.
     */
    public final ToolbarLayoutBinding toolbarBinding;
    public final BodaPhoneNumberEditTextItem phoneInput;
    public final AppCompatCheckBox termsCheckBox;
    public final TextView errorLabel;

    protected PhoneNumberBinding(Object parent, View root, int localFieldCount
        , Button submitButton
        , LoadingBinding recipientBinding
        , ToolbarLayoutBinding toolbarBinding
        , BodaPhoneNumberEditTextItem phoneInput
        , AppCompatCheckBox termsCheckBox
        , TextView errorLabel
        ) {
        super(parent, root, localFieldCount);
        this.submitButton = submitButton;
        this.recipientBinding = recipientBinding;
        this.toolbarBinding = toolbarBinding;
        this.phoneInput = phoneInput;
        this.termsCheckBox = termsCheckBox;
        this.errorLabel = errorLabel;
    }

    public static PhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent, Object component) {
        return (PhoneNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_to_mobile_money_recipient, parent, attachToParent, component);
    }

    /**
     * Only setEnabled is declared here; setIsLoading and setValid exist just on the subclass, so
     * callers holding this type set them through setVariable.
     */
    public abstract void setEnabled(Boolean enabled);
}
