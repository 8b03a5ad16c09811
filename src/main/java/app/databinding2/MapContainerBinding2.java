/*
 * Binds a map screen layout by finding its back icon, MapView and zoom icon under the given root.
 * It keeps them, with the root cast to FrameLayout, in final fields for direct access.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.gms.maps.MapView;

public final class MapContainerBinding2 implements ViewBinding {

    private final FrameLayout root;
    public final ImageView backIcon;
    public final MapView mapView;
    public final ImageView zoomIcon;

    private MapContainerBinding2(
        FrameLayout root,
        ImageView backIcon,
        MapView mapView,
        ImageView zoomIcon
    ) {
        this.root = root;
        this.backIcon = backIcon;
        this.mapView = mapView;
        this.zoomIcon = zoomIcon;
    }

    public static MapContainerBinding2 bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int viewId = R.id.backIcon;
        // Lookups run in order and stop at the first missing view, so viewId then names the view
        // that was not found.
        ImageView backIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (backIcon != null) {
            viewId = R.id.mapView;
            MapView mapView = (MapView) ViewBindings.findChildViewById(view, viewId);
            if (mapView != null) {
                viewId = R.id.zoomIcon;
                ImageView zoomIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (zoomIcon != null) {
                    // The root must itself be a FrameLayout or this cast throws
                    // ClassCastException.
                    return new MapContainerBinding2((FrameLayout) view, backIcon, mapView, zoomIcon);
                }
            }
        }
        String id = view.getResources().getResourceName(viewId);
        // Thrown instead of returning a partial binding, with the missing view's full resource
        // name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
