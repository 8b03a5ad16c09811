/*
 * Declares the data binding type for the ride_flow layout. It holds typed references to sixteen
 * views, which a concrete subclass fills once through the protected constructor. Static inflate
 * methods let the data binding library inflate the layout and return the matching binding. No
 * variables or binding logic live here: inflateInternal creates the implementation for
 * R.layout.ride_flow and this class only casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.gartara.presentation.ui.customview.component.SBCustomButton;
import com.gartara.presentation.ui.customview.ride_flow.SBPlaceWithPlaceholder;
import com.gartara.presentation.ui.customview.ride_flow.SBSelectPlaces;

public abstract class RideFlowBinding extends ViewDataBinding {

    @NonNull
    public final SBCustomButton confirmButton;

    @NonNull
    public final CircularRevealFrameLayout mainFrame;

    @NonNull
    public final CircularRevealLinearLayout topLayout;

    @NonNull
    public final CircularRevealLinearLayout middleLayout;

    @NonNull
    public final CircularRevealLinearLayout bottomLayout;

    @NonNull
    public final CircularRevealCardView summaryCard;

    @NonNull
    public final SBPlaceWithPlaceholder pickupPlace;

    @NonNull
    public final SBPlaceWithPlaceholder dropoffPlace;

    @NonNull
    public final SBPlaceWithPlaceholder stopPlaceOne;

    @NonNull
    public final SBPlaceWithPlaceholder stopPlaceTwo;

    @NonNull
    public final SBPlaceWithPlaceholder stopPlaceThree;

    @NonNull
    public final RecyclerView placesList;

    @NonNull
    public final SBSelectPlaces selectPlaces;

    @NonNull
    public final CircularRevealLinearLayout bottomPanel;

    @NonNull
    public final CircularRevealFrameLayout overlayFrame;

    @NonNull
    public final CircularRevealFrameLayout loadingFrame;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass may register. The view references are stored exactly as the subclass passes them.
     */
    protected RideFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SBCustomButton confirmButton, CircularRevealFrameLayout mainFrame,
        CircularRevealLinearLayout topLayout, CircularRevealLinearLayout middleLayout,
        CircularRevealLinearLayout bottomLayout, CircularRevealCardView summaryCard,
        SBPlaceWithPlaceholder pickupPlace, SBPlaceWithPlaceholder dropoffPlace,
        SBPlaceWithPlaceholder stopPlaceOne, SBPlaceWithPlaceholder stopPlaceTwo,
        SBPlaceWithPlaceholder stopPlaceThree, RecyclerView placesList,
        SBSelectPlaces selectPlaces, CircularRevealLinearLayout bottomPanel,
        CircularRevealFrameLayout overlayFrame, CircularRevealFrameLayout loadingFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.mainFrame = mainFrame;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.summaryCard = summaryCard;
        this.pickupPlace = pickupPlace;
        this.dropoffPlace = dropoffPlace;
        this.stopPlaceOne = stopPlaceOne;
        this.stopPlaceTwo = stopPlaceTwo;
        this.stopPlaceThree = stopPlaceThree;
        this.placesList = placesList;
        this.selectPlaces = selectPlaces;
        this.bottomPanel = bottomPanel;
        this.overlayFrame = overlayFrame;
        this.loadingFrame = loadingFrame;
    }

    /**
     * Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
     * root decides whether the inflated layout is attached to contentView.
     */
    public static RideFlowBinding inflate(LayoutInflater inflater, ViewGroup contentView,
        boolean root) {
        return inflate(inflater, contentView, root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component explicitly instead of using the default one. inflateInternal
     * inflates R.layout.ride_flow into contentView, attaching it when root is true, and returns
     * the binding that the library maps to that layout.
     */
    @Deprecated
    public static RideFlowBinding inflate(LayoutInflater inflater, ViewGroup contentView,
        boolean root, Object component) {
        return (RideFlowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ride_flow, contentView, root, component);
    }

}
