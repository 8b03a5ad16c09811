/*
 * Declares the view holder for the button_panel layout. Its two icons, title, subtitle, action
 * button and the nested avatar binding are kept as public final fields. label and amount are
 * protected fields with no abstract setters here, so only subclasses assign them. The static
 * inflate methods create an instance through the data binding library's inflateInternal.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding3.RootViewBinding;
import app.R;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    // variables
    protected String label;
    protected Integer amount;

    // bindings
    public final RootViewBinding avatar;
    public final TextView titleText;
    public final Button actionButton;
    public final ImageView rightIcon;
    public final ImageView leftIcon;
    public final TextView subtitleText;

    /**
     * The parameter order differs from the field order, so a subclass must pass the views exactly
     * as listed here.
     */
    protected ButtonPanelBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView leftIcon, TextView titleText, ImageView rightIcon, RootViewBinding avatar, Button actionButton, TextView subtitleText) {
        super(dataBindingComponent, root, localFieldCount);

        // initialize bindings
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.avatar = avatar;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    public static ButtonPanelBinding inflate(LayoutInflater inflater) {
        return ButtonPanelBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonPanelBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return ViewDataBinding.<ButtonPanelBinding>inflateInternal(inflater, R.layout.button_panel, null, false, dataBindingComponent);
    }
}
