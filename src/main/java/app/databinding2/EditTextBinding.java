/*
 * Declares the views and bindable values of a validated input field and inflates its layout. The
 * protected hint, text, valid and error fields are written through the abstract setters, which
 * leave both storage and view refresh to a concrete subclass. Both inflate overloads pass the
 * caller's parent and attach flag straight to inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.ResourceIds;

public abstract class EditTextBinding extends ViewDataBinding {

    protected String hint;

    public final EditText inputField;

    public final TextView helperText;

    protected String text;

    protected Boolean valid;

    protected String error;

    protected EditTextBinding(Object bindingComponent, View root, int index, EditText inputField, TextView helperText) {
        super(bindingComponent, root, index);
        this.inputField = inputField;
        this.helperText = helperText;
    }

    public static EditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflated root is added to parent only when attachToParent is true; otherwise a non-null
     * parent only supplies layout params.
     */
    @Deprecated
    public static EditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (EditTextBinding) ViewDataBinding.inflateInternal(inflater,
            app.R.layout.validated_inputfield, parent, attachToParent, bindingComponent);
    }

    public abstract void setHint(String value);

    public abstract void setText(String value);

    public abstract void setError(String value);

    public abstract void setIsValid(Boolean value);
}
