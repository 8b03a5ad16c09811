/*
 * Holds typed references to the container, map view and coordinator layout of an inflated map
 * screen, and inflates that layout through data binding. Both inflate overloads end in
 * inflateInternal with R.layout.activity_share_live_location; the one-argument form supplies the
 * default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.google.android.gms.maps.MapView;

public abstract class MapScreenBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final MapView mapView;
    public final CoordinatorLayout coordinatorLayout;

    protected MapScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , MapView mapView
            , CoordinatorLayout coordinatorLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.mapView = mapView;
        this.coordinatorLayout = coordinatorLayout;
    }

    public static MapScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapScreenBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns a detached root, so the caller must add
        // the root view to a hierarchy itself.
        return (MapScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_live_location, null, false, component);
    }
}
