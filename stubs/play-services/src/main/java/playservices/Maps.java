// Stand-in for Play services' map renderer (Robolectric shadows of the maps library's classes that
// the app calls): a MapView loads its map at once and hands it to getMapAsync's callback; the map
// keeps its markers, lines, circles, camera, padding, style, settings and listeners, and nothing is
// drawn but a plain fill. Only the members the app calls.
package playservices;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class Maps {
    /** The plain fill a map view shows. */
    public static final int FILL = 0xFFE8E4DC;

    private Maps() {
    }

    /**
     * One of the maps library's objects, without the renderer's object behind it (Robolectric gives
     * the classes it instruments a constructor of no arguments); the shadows answer the app's calls.
     */
    static <T> T make(Class<T> type) {
        return Shadow.newInstanceOf(type);
    }

    @Implements(MapView.class)
    public static class ShadowMapView extends ShadowViewGroup {
        @RealObject
        private MapView view;
        public GoogleMap map;

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            if (map == null) {
                map = make(GoogleMap.class);
                ((ShadowGoogleMap) Shadow.extract(map)).view = view;
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }

        @Implementation
        protected void onCreate(Bundle savedInstanceState) {
            view.setBackgroundColor(FILL);
        }

        /**
         * These lifecycle calls do nothing here, whereas the SDK's MapView needs each of them
         * forwarded to run its map.
         */
        @Implementation
        protected void onStart() {
        }

        @Implementation
        protected void onResume() {
        }

        @Implementation
        protected void onPause() {
        }

        @Implementation
        protected void onStop() {
        }

        @Implementation
        protected void onDestroy() {
        }

        @Implementation
        protected void onLowMemory() {
        }

        @Implementation
        protected void onSaveInstanceState(Bundle outState) {
        }
    }

    @Implements(GoogleMap.class)
    public static class ShadowGoogleMap {
        View view;
        public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
        public final List<Marker> markers = new ArrayList<>();
        public final List<Polyline> polylines = new ArrayList<>();
        public final List<Circle> circles = new ArrayList<>();
        public final int[] padding = new int[4];
        public boolean myLocationEnabled;
        public MapStyleOptions style;
        public GoogleMap.OnCameraIdleListener onCameraIdle;
        public GoogleMap.OnCameraMoveListener onCameraMove;
        public GoogleMap.OnCameraMoveStartedListener onCameraMoveStarted;
        public GoogleMap.OnMarkerClickListener onMarkerClick;
        private GoogleMap.CancelableCallback animation;
        private UiSettings uiSettings;

        @Implementation
        protected Marker addMarker(MarkerOptions options) {
            Marker marker = make(Marker.class);
            ShadowMarker shadow = Shadow.extract(marker);
            shadow.map = this;
            shadow.options = options;
            shadow.position = options.getPosition();
            markers.add(marker);
            return marker;
        }

        @Implementation
        protected Polyline addPolyline(PolylineOptions options) {
            Polyline polyline = make(Polyline.class);
            ShadowPolyline shadow = Shadow.extract(polyline);
            shadow.map = this;
            shadow.options = options;
            shadow.points = new ArrayList<>(options.getPoints());
            polylines.add(polyline);
            return polyline;
        }

        @Implementation
        protected Circle addCircle(CircleOptions options) {
            Circle circle = make(Circle.class);
            ShadowCircle shadow = Shadow.extract(circle);
            shadow.map = this;
            shadow.options = options;
            shadow.center = options.getCenter();
            circles.add(circle);
            return circle;
        }

        @Implementation
        protected CameraPosition getCameraPosition() {
            return camera;
        }

        @Implementation
        protected void moveCamera(CameraUpdate update) {
            move(update, null, GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }

        /** A user's drag of the map: its camera's target moves there as a gesture and comes to rest. */
        public void drag(LatLng to) {
            move(CameraUpdateFactory.newLatLngZoom(to, camera.zoom), null, GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        }

        /** The camera is there at once; the callback hears the end of the move as the map's loop runs. */
        @Implementation
        protected void animateCamera(CameraUpdate update, GoogleMap.CancelableCallback callback) {
            stopAnimation();
            animation = callback;
            move(update, () -> {
                if (animation == callback && callback != null) {
                    animation = null;
                    callback.onFinish();
                }
            }, GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }

        /**
         * As the map tells of a move of its camera, on its loop: the move's start (by the app or a gesture), the
         * move, the end of an animation, the camera at rest. A camera that stays put tells nothing.
         */
        private void move(CameraUpdate update, Runnable finish, int reason) {
            CameraPosition from = camera;
            camera = ((ShadowCameraUpdate) Shadow.extract(update)).change.apply(camera, view);
            boolean moved = !camera.equals(from);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (moved && onCameraMoveStarted != null) {
                    onCameraMoveStarted.onCameraMoveStarted(reason);
                }
                if (moved && onCameraMove != null) onCameraMove.onCameraMove();
                if (finish != null) finish.run();
                if (moved && onCameraIdle != null) onCameraIdle.onCameraIdle();
            });
        }

        @Implementation
        protected void stopAnimation() {
            GoogleMap.CancelableCallback stopped = animation;
            animation = null;
            if (stopped != null) stopped.onCancel();
        }

        @Implementation
        protected UiSettings getUiSettings() {
            if (uiSettings == null) uiSettings = make(UiSettings.class);
            return uiSettings;
        }

        @Implementation
        protected Projection getProjection() {
            // Each projection reads the map's current camera on every call, unlike the SDK, whose
            // projection is a snapshot that does not follow later moves of the camera.
            Projection projection = make(Projection.class);
            ((ShadowProjection) Shadow.extract(projection)).map = this;
            return projection;
        }

        @Implementation
        protected boolean setMapStyle(MapStyleOptions style) {
            this.style = style;
            // Any style is kept and reported as applied, even one that cannot be parsed, whereas
            // the SDK answers false when it finds problems in the style.
            return true;
        }

        @Implementation
        protected boolean isMyLocationEnabled() {
            return myLocationEnabled;
        }

        @Implementation
        protected void setMyLocationEnabled(boolean enabled) {
            myLocationEnabled = enabled;
        }

        @Implementation
        protected void setPadding(int left, int top, int right, int bottom) {
            // The padding is only recorded here. Neither the projection nor a bounds update reads
            // it, whereas the SDK shifts the camera's centre and the fitted area inward by it.
            padding[0] = left;
            padding[1] = top;
            padding[2] = right;
            padding[3] = bottom;
        }

        @Implementation
        protected void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
            onCameraIdle = listener;
        }

        @Implementation
        protected void setOnCameraMoveListener(GoogleMap.OnCameraMoveListener listener) {
            onCameraMove = listener;
        }

        @Implementation
        protected void setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener listener) {
            onCameraMoveStarted = listener;
        }

        @Implementation
        protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
            onMarkerClick = listener;
        }
    }

    @Implements(UiSettings.class)
    public static class ShadowUiSettings {
        public boolean allGesturesEnabled = true;
        public boolean myLocationButtonEnabled = true;

        @Implementation
        protected void setAllGesturesEnabled(boolean enabled) {
            allGesturesEnabled = enabled;
        }

        @Implementation
        protected void setMyLocationButtonEnabled(boolean enabled) {
            myLocationButtonEnabled = enabled;
        }
    }

    /** Web Mercator: the world is 256 dp wide at zoom 0, the camera's target at the view's centre. */
    @Implements(Projection.class)
    public static class ShadowProjection {
        ShadowGoogleMap map;

        private double scale() {
            float density = map.view == null ? 1f : map.view.getResources().getDisplayMetrics().density;
            return 256 * density * Math.pow(2, map.camera.zoom);
        }

        @Implementation
        protected Point toScreenLocation(LatLng location) {
            double scale = scale();
            int width = map.view == null ? 0 : map.view.getWidth();
            int height = map.view == null ? 0 : map.view.getHeight();
            // Tilt and bearing are not applied, unlike in the SDK's projection. For example, at
            // zoom 1 and density 1 the world is 512 pixels wide, so a place a quarter of the world
            // east of the target lands 128 pixels right of the view's centre.
            return new Point((int) Math.round(width / 2.0 + (x(location) - x(map.camera.target)) * scale),
                    (int) Math.round(height / 2.0 + (y(location) - y(map.camera.target)) * scale));
        }

        @Implementation
        protected LatLng fromScreenLocation(Point point) {
            double scale = scale();
            int width = map.view == null ? 0 : map.view.getWidth();
            int height = map.view == null ? 0 : map.view.getHeight();
            double x = x(map.camera.target) + (point.x - width / 2.0) / scale;
            double y = y(map.camera.target) + (point.y - height / 2.0) / scale;
            return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
        }
    }

    /** A place's x on the world, 0 to 1 from the west. */
    static double x(LatLng at) {
        return (at.longitude + 180) / 360;
    }

    /** A place's y on the world, 0 to 1 from the north. */
    static double y(LatLng at) {
        double sin = Math.sin(Math.toRadians(at.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    interface CameraChange {
        CameraPosition apply(CameraPosition from, View view);
    }

    @Implements(CameraUpdate.class)
    public static class ShadowCameraUpdate {
        CameraChange change;
    }

    @Implements(CameraUpdateFactory.class)
    public static class ShadowCameraUpdateFactory {
        private static CameraUpdate update(CameraChange change) {
            CameraUpdate update = make(CameraUpdate.class);
            ((ShadowCameraUpdate) Shadow.extract(update)).change = change;
            return update;
        }

        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
            return update((from, view) -> new CameraPosition(latLng, zoom, from.tilt, from.bearing));
        }

        @Implementation
        protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
            // A view not yet laid out (width 0, padding 0) gives a fit of 0, so the zoom stays
            // where it was. The SDK instead throws IllegalStateException for this update until the
            // map has a size.
            return update((from, view) -> fit(from, bounds, view == null ? 0 : view.getWidth(),
                    view == null ? 0 : view.getHeight(), padding, view));
        }

        @Implementation
        protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
            return update((from, view) -> fit(from, bounds, width, height, padding, view));
        }

        /** The bounds' centre, at the largest zoom that shows them inside the padding. */
        private static CameraPosition fit(CameraPosition from, LatLngBounds bounds, int width, int height, int padding, View view) {
            float density = view == null ? 1f : view.getResources().getDisplayMetrics().density;
            double dx = Math.abs(x(bounds.northeast) - x(bounds.southwest));
            double dy = Math.abs(y(bounds.northeast) - y(bounds.southwest));
            double fit = Math.min((width - 2.0 * padding) / dx, (height - 2.0 * padding) / dy) / (256 * density);
            float zoom = fit > 0 && !Double.isInfinite(fit) ? (float) Math.min(21, Math.log(fit) / Math.log(2)) : from.zoom;
            return new CameraPosition(bounds.getCenter(), zoom, from.tilt, from.bearing);
        }
    }

    @Implements(BitmapDescriptorFactory.class)
    public static class ShadowBitmapDescriptorFactory {
        /** The icon holds the bitmap it is made from. */
        @Implementation
        protected static BitmapDescriptor fromBitmap(Bitmap image) {
            // This needs no MapsInitializer call or loaded map, unlike the SDK, whose factory
            // throws until the maps library has been initialised.
            return new BitmapDescriptor(ObjectWrapper.wrap(image));
        }
    }

    @Implements(Marker.class)
    public static class ShadowMarker {
        @RealObject
        private Marker marker;
        ShadowGoogleMap map;
        public MarkerOptions options;
        public LatLng position;
        public Object tag;

        @Implementation
        protected LatLng getPosition() {
            return position;
        }

        @Implementation
        protected void setPosition(LatLng position) {
            this.position = position;
        }

        @Implementation
        protected Object getTag() {
            return tag;
        }

        @Implementation
        protected void setTag(Object tag) {
            this.tag = tag;
        }

        @Implementation
        protected void remove() {
            map.markers.remove(marker);
        }

        @Implementation
        public boolean equals(Object other) {
            return marker == other;
        }

        @Implementation
        public int hashCode() {
            return System.identityHashCode(marker);
        }
    }

    @Implements(Polyline.class)
    public static class ShadowPolyline {
        @RealObject
        private Polyline polyline;
        ShadowGoogleMap map;
        public PolylineOptions options;
        public List<LatLng> points;
        public Object tag;

        @Implementation
        protected List<LatLng> getPoints() {
            // This returns the live list, so later changes to it show on the polyline. The SDK
            // returns a copy of the points as they were at the call.
            return points;
        }

        @Implementation
        protected Object getTag() {
            return tag;
        }

        @Implementation
        protected void setTag(Object tag) {
            this.tag = tag;
        }

        @Implementation
        protected void remove() {
            map.polylines.remove(polyline);
        }

        @Implementation
        public boolean equals(Object other) {
            return polyline == other;
        }

        @Implementation
        public int hashCode() {
            return System.identityHashCode(polyline);
        }
    }

    @Implements(Circle.class)
    public static class ShadowCircle {
        @RealObject
        private Circle circle;
        ShadowGoogleMap map;
        public CircleOptions options;
        public LatLng center;
        public Object tag;

        @Implementation
        protected void setCenter(LatLng center) {
            this.center = center;
        }

        @Implementation
        protected Object getTag() {
            return tag;
        }

        @Implementation
        protected void setTag(Object tag) {
            this.tag = tag;
        }

        @Implementation
        protected void remove() {
            map.circles.remove(circle);
        }

        @Implementation
        public boolean equals(Object other) {
            return circle == other;
        }

        @Implementation
        public int hashCode() {
            return System.identityHashCode(circle);
        }
    }
}
