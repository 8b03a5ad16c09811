/*
 * Declares the views of an inflated dialog header layout as final fields: an action button, a
 * nested RootViewBinding, two guidelines, two icons and three text views. The constructor copies
 * each view from the subclass into a field and declares no bound variables. The inflate methods
 * build the hierarchy without a parent.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.binding3.RootViewBinding;
import app.BR;
import app.R;

public abstract class DialogHeaderBinding extends ViewDataBinding {
    /**
     * Arguments are stored in the order given, so a subclass must pass views in exactly this
     * order.
     */
    protected DialogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton,
                                  RootViewBinding headerView, Guideline startGuideline, ImageView iconStart,
                                  ImageView iconEnd, Guideline endGuideline, TextView titleText, TextView subtitleText,
                                  TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.startGuideline = startGuideline;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    // views
    public final Button actionButton;

    /**
     * A nested binding for an included layout, not a plain view.
     */
    public final RootViewBinding headerView;

    public final Guideline startGuideline;

    public final ImageView iconStart;

    public final ImageView iconEnd;

    public final Guideline endGuideline;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     */
    public static DialogHeaderBinding inflate(android.view.LayoutInflater inflater) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     */
    @Deprecated
    public static DialogHeaderBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With a null parent and attachToParent false, the root is not attached and gets no
        // LayoutParams from a parent.
        return (DialogHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_header, null, false, component);
    }

}
