/*
 * Binds a map overlay layout by finding a MapView and two icons under the given root. It keeps
 * them, with the root cast to FrameLayout, in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.gms.maps.MapView;

public final class MapOverlayBinding implements ViewBinding {

    private final FrameLayout root;
    public final MapView mapView;
    public final ImageView pinIcon;
    public final ImageView locateIcon;

    private MapOverlayBinding(
        FrameLayout root,
        MapView mapView,
        ImageView pinIcon,
        ImageView locateIcon
    ) {
        this.root = root;
        this.mapView = mapView;
        this.pinIcon = pinIcon;
        this.locateIcon = locateIcon;
    }

    public static MapOverlayBinding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int viewId = R.id.mapView;
        // Each lookup runs only after the previous one succeeded, so at the throw viewId holds the
        // id of the first view not found.
        MapView mapView = (MapView) ViewBindings.findChildViewById(view, viewId);
        if (mapView != null) {
            viewId = R.id.zoomIcon;
            ImageView pinIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (pinIcon != null) {
                viewId = R.id.locateIcon;
                ImageView locateIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (locateIcon != null) {
                    // The root view must be a FrameLayout, or this cast throws ClassCastException.
                    return new MapOverlayBinding((FrameLayout) view, mapView, pinIcon, locateIcon);
                }
            }
        }
        String id = view.getResources().getResourceName(viewId);
        // No partial binding is ever returned. The message carries the full resource name of the
        // missing id, e.g. an absent locate icon reports the name behind R.id.locateIcon.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
