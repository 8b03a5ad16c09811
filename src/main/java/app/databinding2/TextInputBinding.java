/*
 * Holds six views of the fragment_send_pair layout and one nullable text value, with static
 * inflate helpers. setText is left to subclasses, while getText returns the stored field. The
 * three-argument inflate uses DataBindingUtil's default component and forwards to the
 * four-argument one, which inflates via inflateInternal and casts the result.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public abstract class TextInputBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText passUpdateOtp;
    @NonNull
    public final android.widget.ProgressBar progress;

    // view model values
    @Nullable
    protected java.lang.String text;

    /**
     * The parameter order container, button, progress, label, frame, passUpdateOtp differs from
     * field order; subclasses must follow it.
     */
    protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container, android.widget.Button button, android.widget.ProgressBar progress
        , android.widget.TextView label, android.widget.FrameLayout frame, androidx.appcompat.widget.AppCompatEditText passUpdateOtp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.button = button;
        this.progress = progress;
        this.label = label;
        this.frame = frame;
        this.passUpdateOtp = passUpdateOtp;
    }

    public abstract void setText(@Nullable java.lang.String text);
    @Nullable
    public java.lang.String getText() {
        // Returns the stored field, which stays null until a subclass stores a value; it does not
        // read the EditText's current content.
        return text;
    }

    @NonNull
    public static TextInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static TextInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the inflated layout's binding is not a TextInputBinding.
        return (TextInputBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.R.layout.fragment_send_pair, root, attachToRoot, component);
    }

    /** The number input (passUpdateOtp), whose text is the text variable. */
    public androidx.appcompat.widget.AppCompatEditText getInput() {
        // Returns the same object as the public passUpdateOtp field.
        return passUpdateOtp;
    }

}
