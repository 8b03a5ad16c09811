/*
 * Declares the typed views of the fragment_domestic_enter_phone layout and inflates that layout
 * detached from any parent. The views are the phone input, its edit text, the error text, the
 * action button and the included toolbar. PhoneEntryBinding3 fills these fields from its mapped
 * slots.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;

import app.R;

public abstract class PhoneFormBinding extends ViewDataBinding {
    public final Button actionButton;
    public final LinearLayout container;
    public final TextView errorText;
    public final TextInputEditText phoneEditText;
    public final BodaPhoneNumberEditTextItem phoneInput;
    public final ItemToolbarBinding toolbar;

    /**
     * Each parameter is stored as given; the subclass decides which slot feeds which field.
     */
    protected PhoneFormBinding(Object dataBindingComponent, View root, int localFieldCount, LinearLayout container, Button actionButton, BodaPhoneNumberEditTextItem phoneInput, TextInputEditText phoneEditText, TextView errorText, ItemToolbarBinding toolbar) {
        super(dataBindingComponent, root, localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.phoneInput = phoneInput;
        this.phoneEditText = phoneEditText;
        this.errorText = errorText;
        this.toolbar = toolbar;
    }

    public static PhoneFormBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneFormBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Passes a null parent with attachToRoot false, so the caller must attach the returned
        // root view.
        return (PhoneFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_domestic_enter_phone, null, false, component);
    }
}
