package com.gartara.presentation.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.customview.navigation.BodaBottomNavigationView;
import com.gartara.presentation.ui.main.contents.activity.ActivityChildActivity;
import com.gartara.presentation.ui.main.contents.activity.orders.OrdersFragment;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;
import backend.BackendStub;
import backend.State;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActivityTabTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void homeOpensTheOrdersListWhichAsksForTheTripHistory() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        // Location already allowed: the home then looks up its country's settings, which store the
        // city the orders list asks with.
        MainActivity main = StandIn.openHome(stub);
        // The home opens on its Home tab; the Activity tab is the one the bottom bar's first item shows.
        ((BodaBottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItem(0);
        Fragment[] orders = new Fragment[1];
        assertTrue(StandIn.waitFor(() -> (orders[0] = StandIn.find(main.getSupportFragmentManager(), OrdersFragment.class)) != null
                && orders[0].isResumed() && stub.calls().stream().anyMatch(c -> c.path.endsWith("events/trips/history"))));
        // The list shows what the tab's load got: the empty state, the new user has no orders yet,
        // and no error row. The page is laid out off screen at the start, maybe before the home
        // stored the city (that first load ends in an error row); opening the tab loads it again.
        List<app.ui.state.ViewState> rows = new java.util.ArrayList<>();
        assertTrue(StandIn.waitFor(() -> {
            rows.clear();
            rows.addAll(((app.ui.stateadapter.StateAdapter<?>) StandIn.find(orders[0].requireView(), RecyclerView.class).getAdapter()).getCurrentItems());
            return rows.size() == 1 && rows.get(0).getViewType() == app.ui.state.ViewState.ViewType.EMPTY;
        }));
        // The empty row says so, once the list has laid it out.
        String empty = main.getString(R.string.emptyStateText);
        assertTrue(StandIn.waitFor(() -> StandIn.texts(orders[0].requireView()).contains(empty)));
    }

    @Test
    public void tappingAPastOrderOpensItsDetails() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        Map<String, Object> receipt = Map.of("payment_methods", List.of(Map.of("name", "cash", "amount", 7500.0)),
                "currency", "UGX", "total_charge", 7500.0, "order_total", 7500.0);
        stub.state().orders.put(user.id, new java.util.concurrent.CopyOnWriteArrayList<>(List.of(Map.of(
                "service_type", "ride",
                "ride_order", Map.of("trip_uuid", "trip-42", "status", "completed", "vehicle_type", "car",
                        "vehicle_subtype", "standard", "requested_at", "2026-12-01T08:30:00.000000Z",
                        "completed_at", "2026-12-01T09:00:00.000000Z", "receipt", receipt)))));
        MainActivity main = StandIn.openHome(stub);
        ((BodaBottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItem(0);
        View[] row = new View[1];
        // The row the orders list binds for the order, which the list lays out once it has it.
        StandIn.waitFor(() -> {
            Fragment orders = StandIn.find(main.getSupportFragmentManager(), OrdersFragment.class);
            RecyclerView list = orders == null || orders.getView() == null ? null : StandIn.find(orders.getView(), RecyclerView.class);
            for (int c = 0; list != null && c < list.getChildCount(); c++) {
                if (list.getChildViewHolder(list.getChildAt(c)).getItemViewType() == app.ui.state.ViewState.ViewType.ITEM.ordinal()) row[0] = list.getChildAt(c);
            }
            return row[0] != null;
        });
        assertTrue("the order is listed", row[0] != null);
        row[0].performClick();
        Intent details = StandIn.started(main, ActivityChildActivity.class);
        ActivityChildActivity child = Robolectric.buildActivity(ActivityChildActivity.class, details).setup().get();
        TextView amount = child.findViewById(R.id.order_amount);
        StandIn.waitFor(() -> amount.getText().length() > 0);
        assertTrue(stub.calls().stream().anyMatch(c -> c.path.endsWith("events/trips/history/trip-42")));
        assertEquals("UGX", ((TextView) child.findViewById(R.id.order_currency)).getText().toString());
        assertTrue(amount.getText().toString().replace(",", "").startsWith("7500"));
    }
}
