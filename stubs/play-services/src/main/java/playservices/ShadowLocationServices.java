// Stand-in for Play services' fused location provider (a Robolectric shadow of LocationServices):
// the client answers from the device's position, Android's LocationManager (GPS provider, else
// network), which the tests and the start command's `location` step set. Only the members the app
// calls: the last location, location updates with a callback on a looper, and their removal.
package playservices;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@Implements(LocationServices.class)
public class ShadowLocationServices {
    /** The listeners registered with the device for each callback, whichever client added it. */
    private static final Map<LocationCallback, LocationListener> updates = new HashMap<>();

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                            return Tasks.forResult(lastLocation(manager));
                        case "requestLocationUpdates":
                            return requestLocationUpdates(manager, (LocationRequest) args[0], (LocationCallback) args[1], (Looper) args[2]);
                        case "removeLocationUpdates":
                            return removeLocationUpdates(manager, (LocationCallback) args[0]);
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "toString":
                            return "FusedLocationProviderClient stand-in";
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Resetter
    public static void reset() {
        updates.clear();
    }

    private static Location lastLocation(LocationManager manager) {
        Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Each fix of the device goes to the callback, the position it already has first, up to the
     * request's number of updates.
     */
    private static Task<Void> requestLocationUpdates(LocationManager manager, LocationRequest request,
                                                     LocationCallback callback, Looper looper) {
        removeLocationUpdates(manager, callback);
        int[] left = {request.getMaxUpdates()};
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (updates.get(callback) != this) return;
                if (--left[0] <= 0) removeLocationUpdates(manager, callback);
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };
        updates.put(callback, listener);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(), 0f, listener, looper);
        Location last = lastLocation(manager);
        if (last != null) new Handler(looper).post(() -> listener.onLocationChanged(last));
        return Tasks.forResult(null);
    }

    private static Task<Void> removeLocationUpdates(LocationManager manager, LocationCallback callback) {
        LocationListener listener = updates.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
