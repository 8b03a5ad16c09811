/*
 * Abstract data binding for the item_fee row layout, exposing its title, subtitle, icon, arrow,
 * action button and container as public final views. A concrete subclass such as
 * ResultDialogBinding supplies them from the mapped layout. The static inflate methods hand
 * creation to the data binding runtime and cast its result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class FeeRowBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    public final LinearLayout containerLayout;
    public final ImageView arrowView;
    public final TextView subtitleView;
    public final Button actionButton;

    protected FeeRowBinding(Object parent, View root, int localFieldCount
        , TextView titleView
        , ImageView iconView
        , LinearLayout containerLayout
        , ImageView arrowView
        , TextView subtitleView
        , Button actionButton
        ) {
        super(parent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.arrowView = arrowView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }

    public static FeeRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeeRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent, Object component) {
        // Throws ClassCastException if the binding the runtime creates for item_fee does not
        // extend this class.
        return (FeeRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_fee, parent, attachToParent, component);
    }
}
