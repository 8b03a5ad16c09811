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

/**
 * Binding for the circular item layout; content is the binding of a nested included layout.
 */
public abstract class CircularItemBinding extends ViewDataBinding {

    public final CircularRevealLinearLayout container;

    public final InnerInfoBinding content;

    @Bindable
    protected TripBillViewModel item;

    protected CircularItemBinding(Object obj, View view, int i, CircularRevealLinearLayout circularRevealLinearLayout, InnerInfoBinding innerInfoBinding) {
        super(obj, view, i);

        this.container = circularRevealLinearLayout;

        this.content = innerInfoBinding;

    }

    /**
     * Inflates with the process-wide default binding component.
     */
    public static CircularItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {

        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static CircularItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The result is returned without a cast, so the generic inflateInternal must infer
        // CircularItemBinding from the return type.
        return ViewDataBinding.inflateInternal(layoutInflater, app.R.layout.trip_fare_report, viewGroup, z, obj);
    }

    public abstract void setItem(@Nullable TripBillViewModel tripBillViewModel);

    @Nullable
    public TripBillViewModel getItem() {
        return this.item;
    }

}
