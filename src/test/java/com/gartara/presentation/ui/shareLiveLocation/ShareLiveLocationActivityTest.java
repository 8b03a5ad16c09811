/*
 * Checks under Robolectric that a shared trip link opened from another app resolves to
 * StartActivity and passes through MainActivity to ShareLiveLocationActivity with a "ride/sharer"
 * extra. It also checks that the screen's trip-details sheet shows the sharer's name once the
 * backend stub advances the trip, and that destroying the screen leaves the trip's event lists
 * empty on its socket client, which is reached by reflection. StandIn starts the stub and signs in
 * first, and the After method tears down the process-wide state.
 */
package com.gartara.presentation.ui.shareLiveLocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.splash.StandIn;
import com.gartara.presentation.ui.splash.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;
import app.R;
import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class ShareLiveLocationActivityTest {
    /**
     * Stays null if StandIn.start throws, which the teardown checks before stopping it.
     */
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        // Runs even after a failure, clearing the static graphs and WorkManager that every test
        // shares through the one class loader.
        StandIn.endProcess();
    }

    @Test
    public void aSharedTripLinkShowsTheTripDetails() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        // Another passenger shared a trip: its link, opened from another app, opens the app
        // (the manifest's filter), which hands the ride and sharer ids on to the live-location screen.
        backend.State.User user = stub.state().addUser("256", "700000002", "passenger");
        String sharer = user.id;
        // (their ongoing boda ride, its customer the contact the stand-in's live status names)
        stub.state().rides.put(sharer, new java.util.concurrent.CopyOnWriteArrayList<>(List.of(new java.util.HashMap<>(Map.of(
                "id", "ride-1", "status", "requested", "ongoing", true, "type", "regular_ride", "vehicle_type", "bike", "vehicle_subtype", "standard",
                "requested_at", "2026-12-01T08:30:00.000Z", "pickup_location", Map.of("lat", 0.3379, "lon", 32.587, "address", "Acacia Mall"),
                "dropoff_location", Map.of("lat", 0.3136, "lon", 32.579, "address", "Nakasero Market"), "payment_method", Map.of("type", "cash"))))));
        // This is the map instance held in the stub's state, so the putAll below changes what the
        // stub serves for this ride.
        Map<String, Object> trip = stub.state().rides.get(sharer).get(0);
        trip.putAll(Map.of("metadata", Map.of("price_estimate_polyline", ""), "customer_details",
                Map.of("id", sharer, "name", "Grace Nakato", "phone_number", "+256700000002", "metadata", Map.of())));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.motoride.example/android/ride-1/" + sharer))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        // A null resolve becomes a null name, so a missing intent filter fails this assertion
        // instead of throwing a NullPointerException.
        assertEquals(StartActivity.class.getName(), app == null ? null : app.activityInfo.name);
        MainActivity home = StandIn.next(Robolectric.buildActivity(StartActivity.class, link).setup().get(), MainActivity.class);
        Intent shared = StandIn.started(home, ShareLiveLocationActivity.class);
        // The extra is keyed by String's class name and holds "ride-1/" followed by the sharer's
        // id.
        assertEquals("ride-1/" + sharer, shared.getSerializableExtra(String.class.getName()));
        org.robolectric.android.controller.ActivityController<ShareLiveLocationActivity> opened =
                Robolectric.buildActivity(ShareLiveLocationActivity.class, shared).setup();
        ShareLiveLocationActivity activity = opened.get();
        // A one-element array lets the lambda keep the fragment it found for the later checks.
        Fragment[] shown = new Fragment[1];
        assertTrue(StandIn.waitFor(() -> (shown[0] = StandIn.find(activity.getSupportFragmentManager(),
                ShareLiveLocationTripDetailsFragment.class)) != null && shown[0].isResumed()));
        // The sheet names the contact, the sharer, once the live status has given their trip (its
        // steps are told to those following it).
        assertTrue(StandIn.waitFor(() -> stub.calls().stream().anyMatch(c -> c.path.equals("room:livestatus::ride-1"))));
        // Advancing only after the room subscription was seen means the change reaches the open
        // screen; the stub must report the status "accepted".
        assertEquals("accepted", stub.state().advanceTrip(user, "ride-1"));
        String named = activity.getString(R.string.tripDetailsContactName, "Grace Nakato");
        // until, unlike waitFor, moves the main looper's clock 50 ms each turn, so delayed UI work
        // that sets the name can run.
        assertTrue(StandIn.until(() -> (shown[0] = StandIn.find(activity.getSupportFragmentManager(),
                ShareLiveLocationTripDetailsFragment.class)) != null && shown[0].getView() != null
                && named.equals(((TextView) shown[0].getView().findViewById(R.id.nameText)).getText().toString())));
        // Closed, the screen leaves none of its trip's listeners on the app's one socket client.
        Object client = field(field(field(activity, ShareLiveLocationActivity.class, "viewModel"),
                ridestatus.RideStatusViewModel.class, "realTimeStatusRepository"),
                realtimestatus.TripSocketEventSource.class, "sharedTripSocketManager");
        // Taken before destroy so that removals made while the screen closes show up in this same
        // map.
        Map<?, ?> listeners = (Map<?, ?>) field(client, app.di.injection.RealtimeWebSocketClient.class, "eventListeners");
        opened.pause().stop().destroy();
        // List.of() equals any empty List, so the key must still map to an empty list; a missing
        // key gives null and fails.
        assertEquals(List.of(), listeners.get("phx_reply"));
        assertEquals(List.of(), listeners.get("customer_location_updated"));
    }

    /**
     * getDeclaredField looks only at the given class, not its superclasses, so a field declared in
     * a parent class throws NoSuchFieldException.
     */
    private static Object field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
