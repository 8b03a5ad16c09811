/*
 * Declares the typed views of the fragment_third_party_enter_phone layout and inflates that layout
 * with a binding. The views are final fields, filled once by the subclass constructor with the
 * views it found in the layout. Both inflate overloads end in inflateInternal with no parent view.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;

import app.R;

public abstract class PhoneEntryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final Button button;
    @NonNull
    public final BodaPhoneNumberEditTextItem edtPhoneNumber;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ItemToolbarBinding toolbar;

    /**
     * Stores each view reference the subclass passes in. _localFieldCount tells the base class how
     * many observed objects the subclass tracks.
     */
    protected PhoneEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout, Button button, BodaPhoneNumberEditTextItem edtPhoneNumber,
            TextView headerText, ProgressBar progress, TextInputEditText editText,
            TextView helperText, TextView hintText, ItemToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.button = button;
        this.edtPhoneNumber = edtPhoneNumber;
        this.headerText = headerText;
        this.progress = progress;
        this.editText = editText;
        this.helperText = helperText;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default binding component and delegates to the overload below.
     */
    @NonNull
    public static PhoneEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a parent itself.
     */
    @Deprecated
    @NonNull
    public static PhoneEntryBinding inflate(@NonNull LayoutInflater inflater,
            Object bindingComponent) {
        return inflateInternal(inflater, R.layout.fragment_third_party_enter_phone, null, false, bindingComponent);
    }
}
