/*
 * Declares the toolbar layout's views and its title and subtitle variables, whose abstract setters
 * ItemToolbarBindingImpl implements. Unlike the other bindings here, the inflate methods take a
 * View that is already inflated and bind it to R.layout.item_toolbar rather than creating a new
 * view tree.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.R;

public abstract class ItemToolbarBinding extends ViewDataBinding {
    public final ShapeableImageView avatarImage;
    public final ImageView leadingIcon;
    public final ConstraintLayout rootView;
    public final TextView titleText;
    protected String subtitle;
    protected String title;

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    protected ItemToolbarBinding(Object dataBindingComponent, View root, int localFieldCount, ConstraintLayout rootView, ImageView leadingIcon, ShapeableImageView avatarImage, TextView titleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
    }

    public static ItemToolbarBinding inflate(View inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemToolbarBinding inflateWithComponent(View inflater, Object component) {
        // The cast holds only when the binding created for item_toolbar is an ItemToolbarBinding.
        return (ItemToolbarBinding) ViewDataBinding.bind(component, inflater, R.layout.item_toolbar);
    }
}
