/*
 * Abstract data binding for the trip_fare_report layout. It exposes the layout's reveal container
 * and an included InnerInfoBinding, and holds one @Bindable TripBillViewModel item whose setter a
 * concrete subclass provides.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.ResourceIds;
import trip.TripBillViewModel;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;

public abstract class CircularItemBinding extends ViewDataBinding {

    public final CircularRevealLinearLayout container;

    public final InnerInfoBinding content;

    @Bindable
    protected TripBillViewModel item;

    protected CircularItemBinding(Object bindingComponent, View root, int localFieldCount, CircularRevealLinearLayout circularRevealLinearLayout, InnerInfoBinding innerInfoBinding) {
        super(bindingComponent, root, localFieldCount);

        this.container = circularRevealLinearLayout;

        this.content = innerInfoBinding;

    }

    public static CircularItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        // Uses the app-wide default binding component so callers need not pass one.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static CircularItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates trip_fare_report into the parent, attaching it only when
        // attachToParent is true, and returns the binding created for that layout; the result type
        // is inferred from the return type.
        return ViewDataBinding.inflateInternal(layoutInflater, app.R.layout.trip_fare_report, viewGroup, attachToParent, bindingComponent);
    }

    public abstract void setItem(@Nullable TripBillViewModel tripBillViewModel);

    @Nullable
    public TripBillViewModel getItem() {
        // Returns whatever was last stored in item, or null before any setItem call.
        return this.item;
    }

}
