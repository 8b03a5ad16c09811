/*
 * Abstract data binding base for the phone entry layout, holding fourteen views, a nested toolbar
 * binding and two model variables. A subclass implements the two setters and the binding logic.
 * The static inflate methods return the instance that ViewDataBinding.inflateInternal builds for
 * the phone_entry layout.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bills.model.UserRole;
import customer.BillCategory;
import app.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;

public abstract class PhoneEntryBinding2 extends ViewDataBinding {
    @NonNull
    public final Button continueButton;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BodaPhoneNumberEditTextItem phoneInput;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final MaterialTextView errorText;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final Guideline bottomGuideline;

    /**
     * This is a nested binding rather than a view, so the toolbar's children are reached through
     * it.
     */
    @NonNull
    public final ItemToolbarBinding toolbarBinding;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView linkText;

    @NonNull
    public final MaterialTextView helpText;

    /**
     * These model values are kept for the subclass's binding logic and are null until the matching
     * setter runs.
     */
    protected BillCategory countryModel;

    protected UserRole phoneModel;

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding and stores every
     * view reference as given.
     */
    protected PhoneEntryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Button continueButton, Guideline topGuideline, TextView titleText,
        BodaPhoneNumberEditTextItem phoneInput, TextInputEditText codeInput,
        MaterialTextView errorText, LinearLayout formLayout, ProgressBar progressBar,
        RecyclerView listView, Guideline bottomGuideline, ItemToolbarBinding toolbarBinding,
        MaterialTextView subtitleText, MaterialTextView footerText, MaterialTextView linkText,
        MaterialTextView helpText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.topGuideline = topGuideline;
        this.titleText = titleText;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.errorText = errorText;
        this.formLayout = formLayout;
        this.progressBar = progressBar;
        this.listView = listView;
        this.bottomGuideline = bottomGuideline;
        this.toolbarBinding = toolbarBinding;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.linkText = linkText;
        this.helpText = helpText;
    }

    /**
     * Declared here so callers can set the model through this base type without knowing the
     * subclass.
     */
    public abstract void setCountryModel(@Nullable BillCategory countryModel);

    public abstract void setPhoneModel(@Nullable UserRole phoneModel);

    @NonNull
    public static PhoneEntryBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component from DataBindingUtil, which is null
        // unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoneEntryBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The layout is inflated with no parent and not attached, so the caller must add the root
        // view to a hierarchy. The component argument is passed through to the binding.
        return ViewDataBinding.<PhoneEntryBinding2>inflateInternal(inflater, R.layout.phone_entry, null, false, component);
    }
}
