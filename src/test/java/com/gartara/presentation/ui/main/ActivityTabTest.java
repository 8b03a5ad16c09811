package com.gartara.presentation.ui.main;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.main.contents.activity.ActivityChildActivity;
import com.gartara.presentation.ui.main.contents.activity.orders.OrdersFragment;
import com.gartara.presentation.ui.splash.StandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.R;
import backend.BackendStub;
import backend.State;
import device.Touch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ActivityTabTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    /** A ride of the vehicle ("bike", "car") that the stand-in's nearest driver takes and ends (Trips). */
    private Map<String, Object> endedRide(State.User user, String vehicle) {
        Map<String, Object> ride = new HashMap<>(Map.of("id", "trip-42", "trip_id", "trip-42", "status", "requested", "ongoing", true,
                "is_rated", false, "type", "boda_ride", "vehicle_type", vehicle, "vehicle_subtype", "standard",
                "requested_at", "2026-12-01T08:30:00.000Z"));
        ride.putAll(Map.of("payment_method", Map.of("type", "cash"), "currency", "UGX", "fare", 7500.0,
                "pickup_location", Map.of("lat", 0.334, "lon", 32.588), "dropoff_location", Map.of("lat", 0.335, "lon", 32.568)));
        stub.state().rides.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<>()).add(ride);
        for (String status : List.of("accepted", "arrived", "started", "ended")) assertEquals(status, stub.state().advanceTrip(user, "trip-42"));
        return ride;
    }

    /** The ended ride's details, opened from its row on the Activity tab. */
    private ActivityController<ActivityChildActivity> openRideDetails() throws Exception {
        stub = StandIn.start();
        endedRide(StandIn.signIn(stub), "bike");
        MainActivity main = StandIn.openHome(stub);
        Touch.touchText(main.findViewById(R.id.bottom_navigation), "More");
        View[] row = new View[1];
        // The row the orders list binds for the ride, once the list has laid it out.
        assertTrue("the ride is listed", waitFor(() -> {
            Fragment orders = StandIn.find(main.getSupportFragmentManager(), OrdersFragment.class);
            RecyclerView list = orders == null || orders.getView() == null ? null : StandIn.find(orders.getView(), RecyclerView.class);
            for (int c = 0; list != null && c < list.getChildCount(); c++) {
                if (list.getChildViewHolder(list.getChildAt(c)).getItemViewType() == app.ui.state.ViewState.ViewType.ITEM.ordinal()) row[0] = list.getChildAt(c);
            }
            return row[0] != null && row[0].getHeight() > 0;
        }));
        Touch.touch(row[0], "the ride's row");
        Intent details = StandIn.started(main, ActivityChildActivity.class);
        return Robolectric.buildActivity(ActivityChildActivity.class, details).setup();
    }

    @Test
    public void aFinishedRideIsListedOnTheActivityTabAndOpensItsDetails() throws Exception {
        ActivityChildActivity child = openRideDetails().get();
        TextView amount = child.findViewById(R.id.order_amount);
        assertTrue(waitFor(() -> amount.getText().length() > 0));
        assertEquals("UGX", ((TextView) child.findViewById(R.id.order_currency)).getText().toString());
        assertTrue(amount.getText().toString().replace(",", "").startsWith("7500"));
        // The receipt tab lists the fare's rows under its currency, the total among them.
        View screen = child.getWindow().getDecorView();
        Touch.touchText(screen, "Tab receipt");
        assertTrue("the receipt shows its total", waitFor(() -> {
            List<String> texts = StandIn.texts(screen);
            int total = texts.indexOf("Boda total");
            return total >= 0 && texts.get(total + 1).replace(",", "").startsWith("7500");
        }));
        // with the stand-in's fare parts: a boda's base fee, and a subtotal that rounds to the total
        List<String> texts = StandIn.texts(screen);
        assertEquals("1,000", texts.get(texts.indexOf("Base fee") + 1));
        assertEquals(7500, Double.parseDouble(texts.get(texts.indexOf("Subtotal") + 1).replace(",", "")) + Double.parseDouble(texts.get(texts.indexOf("Rounding") + 1).replace(",", "")), 0);
    }

    @Test
    public void theRideDetailsShowTheirTwoTabsOnceAfterARotation() throws Exception {
        ActivityController<ActivityChildActivity> details = openRideDetails();
        assertTrue(waitFor(() -> ((TextView) details.get().findViewById(R.id.order_amount)).getText().length() > 0 && StandIn.callsDone()));
        int loads = (int) stub.calls().stream().filter(c -> c.path.contains("trips/history/")).count();
        // The rotated screen shows the order it kept, and the order it loads again.
        details.recreate();
        assertTrue(waitFor(() -> stub.calls().stream().filter(c -> c.path.contains("trips/history/")).count() > loads && StandIn.callsDone()));
        assertEquals(2, ((TabLayout) details.get().findViewById(R.id.order_info_tabs)).getTabCount());
    }

    @Test
    public void theHomesRatingSheetRatesTheFinishedRide() throws Exception {
        stub = StandIn.start();
        Map<String, Object> ride = endedRide(StandIn.signIn(stub), "car");
        MainActivity main = StandIn.openHome(stub);
        // The home asks for the last ride, which is not rated: its sheet shows the driver (a car's, known by its vehicle).
        View sheet = main.findViewById(R.id.bottom_sheet);
        String driver = ((String) ((Map<?, ?>) ride.get("driver_details")).get("name")).split(" ")[0];
        assertTrue(waitFor(() -> sheet.isShown() && ((TextView) main.findViewById(R.id.tv_status)).getText().toString().contains(driver)));
        // Four stars rate it at once with that rating's breakdown; the sheet closes.
        Touch.touch(sheet.findViewById(R.id.rating_bar).findViewById(R.id.step4Layout), "the fourth star");
        assertTrue(waitFor(() -> ride.get("rating") instanceof Map && !sheet.isShown()));
        assertEquals("trip-42", ((Map<?, ?>) ride.get("rating")).get("ride_id"));
    }
}
