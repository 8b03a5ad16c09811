/*
 * Holds two text views and two image views of the twoLabelCard layout and offers static inflate
 * helpers. The three-argument inflate forwards to the four-argument one with DataBindingUtil's
 * default component. That overload inflates through inflateInternal and casts the returned binding
 * to this type.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

public abstract class TwoLabelCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;

    /**
     * The order is subtitleText, titleText, leftIcon, rightIcon. CardTextBinding passes its slots
     * 2, 3, 1, 4 in that order.
     */
    protected TwoLabelCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView subtitleText, android.widget.TextView titleText, android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @NonNull
    public static TwoLabelCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static TwoLabelCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the layout's binding is not this type or a subclass.
        return (TwoLabelCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.twoLabelCard, root, attachToRoot, component);
    }

}
