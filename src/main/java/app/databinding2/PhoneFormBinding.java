/*
 * Holds the views of the contact details form and inflates the fragment_enter_contact_details
 * layout into this binding. The form views are buttons, a phone entry item, an email field and
 * text labels. phoneText and valid are protected fields for bound state. Only valid has accessors
 * here: it is written through the abstract setIsValid and read back through getIsValid.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.gartara.presentation.ui.customview.BodaPhoneNumberEditTextItem;

import app.databinding.br.ResourceIds;

public abstract class PhoneFormBinding extends ViewDataBinding {

    public final Button backButton;

    public final ImageView flagIcon;

    public final BodaPhoneNumberEditTextItem phoneInput;

    public final Button nextButton;

    public final Button cancelButton;

    public final TextView titleText;

    public final TextInputEditText emailInput;

    /**
     * This class declares no setter for phoneText.
     */
    protected String phoneText;

    public final TextView helperText;

    public final LinearLayout formContainer;

    public final TextView labelText;

    protected Boolean valid;

    public final TextView errorText;

    /**
     * Forwards the component, root and index to ViewDataBinding and stores each of the eleven
     * views unchanged, with no null check.
     */
    protected PhoneFormBinding(Object bindingComponent,
                               View root,
                               int index,
                               Button backButton,
                               ImageView flagIcon,
                               BodaPhoneNumberEditTextItem phoneInput,
                               Button nextButton,
                               Button cancelButton,
                               TextView titleText,
                               TextInputEditText emailInput,
                               TextView helperText,
                               LinearLayout formContainer,
                               TextView labelText,
                               TextView errorText) {
        super(bindingComponent, root, index);
        this.backButton = backButton;
        this.flagIcon = flagIcon;
        this.phoneInput = phoneInput;
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.emailInput = emailInput;
        this.helperText = helperText;
        this.formContainer = formContainer;
        this.labelText = labelText;
        this.errorText = errorText;
    }

    public static PhoneFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the inflated root is added to parent. The cast throws
     * ClassCastException if the layout yields a different binding class.
     */
    @Deprecated
    public static PhoneFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (PhoneFormBinding) ViewDataBinding.inflateInternal(inflater,
            app.R.layout.fragment_enter_contact_details, parent, attachToParent, bindingComponent);
    }

    public abstract void setIsValid(Boolean value);

    /**
     * Returns the stored Boolean as is, so null means no value has been stored in valid, which is
     * distinct from false.
     */
    @Nullable
    public Boolean getIsValid() {
        return valid;
    }
}
