/*
 * Abstract data binding for the fragment_ride_select_place_drag layout. It exposes the layout's
 * header and footer reveal layouts, a confirm button and a place drag view; with no bindable
 * variables, a subclass only supplies the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.ResourceIds;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.gartara.presentation.ui.customview.component.SBCustomButton;
import com.gartara.presentation.ui.customview.ride_flow.SBPlaceDrag;

public abstract class PlaceSelectBinding extends ViewDataBinding {

    public final CircularRevealLinearLayout header;

    public final CircularRevealLinearLayout footer;

    public final SBCustomButton confirmButton;

    public final SBPlaceDrag placeDrag;

    /**
     * The two reveal layouts are taken by position: the first parameter becomes header and the
     * second footer.
     */
    protected PlaceSelectBinding(Object bindingComponent, View root, int localFieldCount, CircularRevealLinearLayout circularRevealLinearLayout, CircularRevealLinearLayout circularRevealLinearLayout2, SBCustomButton sBCustomButton, SBPlaceDrag sBPlaceDrag) {
        super(bindingComponent, root, localFieldCount);

        this.header = circularRevealLinearLayout;

        this.footer = circularRevealLinearLayout2;

        this.confirmButton = sBCustomButton;

        this.placeDrag = sBPlaceDrag;

    }

    public static PlaceSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        // Passes DataBindingUtil's default component, so callers need not supply one.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static PlaceSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {

        // The cast assumes the binding created for fragment_ride_select_place_drag is a subclass
        // of this type; otherwise it throws ClassCastException.
        return (PlaceSelectBinding)ViewDataBinding.inflateInternal(layoutInflater, app.R.layout.fragment_ride_select_place_drag, viewGroup, attachToParent, bindingComponent);

    }

}
