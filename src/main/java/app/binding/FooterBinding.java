/*
 * Abstract base that holds public references to nine views of the result layout, such as the send
 * and schedule buttons and the icon, title and message. A subclass such as ContainerBinding looks
 * the views up and passes them to the constructor, which assigns each final field once. The
 * inflate helpers inflate R.layout.fragment_result and return the binding created for it. The
 * three-argument form supplies the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class FooterBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnScheduleSending;

    @NonNull
    public final Button btnSendEnvelope;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final ImageView publicityIcon;

    @NonNull
    public final TextView testEnvironment;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and ContainerBinding passes 0 because it
     * observes no fields. Subclasses must pass views in exactly this parameter order:
     * btnScheduleSending first, message last. A swapped pair of the same type would compile but
     * bind the wrong views.
     */
    protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView btnScheduleSending, Button btnSendEnvelope, Button negativeButton,
                            ImageView publicityIcon, TextView testEnvironment, Button positiveButton,
                            ImageView icon, TextView title, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScheduleSending = btnScheduleSending;
        this.btnSendEnvelope = btnSendEnvelope;
        this.negativeButton = negativeButton;
        this.publicityIcon = publicityIcon;
        this.testEnvironment = testEnvironment;
        this.positiveButton = positiveButton;
        this.icon = icon;
        this.title = title;
        this.message = message;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), so callers need not hold a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload routes through this deprecated one, so removing it breaks that
     * overload as well.
     */
    @NonNull
    @Deprecated
    public static FooterBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot,
                                        @Nullable Object component) {
        // R.layout.fragment_result (the airtime result screen's layout) must inflate into a layout whose generated binding is a FooterBinding,
        // or the cast fails.
        return ViewDataBinding.<FooterBinding>inflateInternal(inflater, R.layout.fragment_result, root, attachToRoot, component);
    }
}
