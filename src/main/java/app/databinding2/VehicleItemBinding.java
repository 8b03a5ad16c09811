/*
 * Declares the data binding type for the vehicle_item layout, holding six view references supplied
 * by a concrete subclass. It inflates R.layout.vehicle_item through the data binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class VehicleItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CardView cardView;

    /**
     * Stores the views exactly as passed. The local field count goes to ViewDataBinding.
     */
    protected VehicleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout containerLayout, View divider, TextView titleText, ImageView iconImage,
        TextView subtitleText, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static VehicleItemBinding inflate(LayoutInflater inflater, ViewGroup contentView,
        boolean root) {
        return inflate(inflater, contentView, root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component. The binding that inflateInternal returns for
     * R.layout.vehicle_item is cast to this type.
     */
    @Deprecated
    public static VehicleItemBinding inflate(LayoutInflater inflater, ViewGroup contentView,
        boolean root, Object component) {
        return (VehicleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_item, contentView, root, component);
    }

}
