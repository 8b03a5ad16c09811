/*
 * Exposes an image view and a button from the send_not_enough_balance_fragment layout and inflates
 * that layout into this binding type. The short inflate overload supplies DataBindingUtil's
 * default component, and the deprecated one takes the component explicitly. Both cast the
 * inflateInternal result, which throws ClassCastException if the layout maps to another binding
 * class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.ResourceIds;

public abstract class ImageButtonBinding extends ViewDataBinding {

    public final ImageView icon;

    public final Button actionButton;

    protected ImageButtonBinding(Object bindingComponent, View root, int index, ImageView icon, Button actionButton) {
        super(bindingComponent, root, index);
        this.icon = icon;
        this.actionButton = actionButton;
    }

    public static ImageButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ImageButtonBinding) ViewDataBinding.inflateInternal(inflater,
            app.R.layout.send_not_enough_balance_fragment, parent, attachToParent, bindingComponent);
    }
}
