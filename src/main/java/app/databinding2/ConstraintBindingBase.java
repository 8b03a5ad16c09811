/*
 * Abstract data-binding base for the shared_link_expired_dialog layout that keeps final references
 * to seven of its views and offers three accessors that return some of them under other names.
 * inflate passes DataBindingUtil's default component to inflateWithBinding, which inflates the
 * layout through ViewDataBinding.inflateInternal and casts the result to this type. The generated
 * subclass supplies the views through the protected constructor in this order: overlay, icon,
 * label, arrow, the two buttons and footer.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.LayoutIds;

import com.google.android.material.button.MaterialButton;

public abstract class ConstraintBindingBase extends ViewDataBinding {

    public final ImageView arrowIcon;
    public final Button cancelButton;
    public final MaterialButton confirmButton;
    public final View footer;
    public final ImageView iconView;
    public final TextView labelView;
    public final View overlay;

    @Deprecated
    public static ConstraintBindingBase inflateWithBinding(LayoutInflater inflater,
                                                                        ViewGroup root,
                                                                        boolean attachToRoot,
                                                                        Object bindingComponent) {
        // Fails with ClassCastException unless the layout's generated binding extends this class.
        return (ConstraintBindingBase) ViewDataBinding.inflateInternal(inflater, app.R.layout.shared_link_expired_dialog, root, attachToRoot, bindingComponent);
    }

    protected ConstraintBindingBase(Object bindingComponent, View view, int localFieldCount,
                                  View overlay,
                                  ImageView iconView,
                                  TextView labelView,
                                  ImageView arrowIcon,
                                  Button cancelButton,
                                  MaterialButton confirmButton,
                                  View footer) {
        // Each reference is final, so a binding always points at the views it was built with;
        // subclasses must pass them in the constructor's parameter order.
        super(bindingComponent, view, localFieldCount);
        this.overlay = overlay;
        this.iconView = iconView;
        this.labelView = labelView;
        this.arrowIcon = arrowIcon;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.footer = footer;
    }

    public static ConstraintBindingBase inflate(LayoutInflater inflater,
                                                      ViewGroup root,
                                                      boolean attachToRoot) {
        // Same as calling inflateWithBinding with DataBindingUtil.getDefaultComponent() as the
        // component.
        return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /** The close icon of shared_link_expired_dialog (close_image), which the subclass binds as iconView. */
    public ImageView getCloseButton() {
        return iconView;
    }

    /** The dialog's primary button (primary_button), bound as cancelButton. */
    public Button getActionButton() {
        return cancelButton;
    }

    /** The dialog's secondary button (secondary_button), bound as confirmButton. */
    public MaterialButton getDismissButton() {
        return confirmButton;
    }
}
