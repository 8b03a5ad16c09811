package com.gartara.presentation.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import org.robolectric.RuntimeEnvironment;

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "", "", false)).setup().get();
        for (int i = 0; i < 200 && stub.calls().stream().noneMatch(c -> c.path.endsWith("settings.json")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The home opens on its Home tab; the Activity tab is the one the bottom bar's first item shows.
        ((BodaBottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItem(0);
        boolean asked = false;
        for (int i = 0; i < 200 && !asked; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            asked = stub.calls().stream().anyMatch(c -> c.path.endsWith("events/trips/history"));
        }
        assertTrue(asked);
        Fragment orders = StandIn.find(main.getSupportFragmentManager(), OrdersFragment.class);
        assertTrue(orders != null && orders.isResumed());
        // The list shows what it got (no loading rows left): the empty state, the new user has no
        // orders yet, and no error row.
        List<app.ui.state.ViewState> rows = List.of();
        for (int i = 0; i < 600 && (rows.isEmpty() || rows.stream().anyMatch(row -> row.getViewType().name().contains("LOADING")
                || row.getViewType().name().contains("PLACEHOLDER"))); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            rows = ((app.ui.stateadapter.StateAdapter<?>) StandIn.find(orders.requireView(), RecyclerView.class).getAdapter()).getCurrentItems();
        }
        assertEquals(1, rows.size());
        assertEquals(app.ui.state.ViewState.ViewType.EMPTY, rows.get(0).getViewType());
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
        View row = null;
        for (int i = 0; i < 600 && row == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment orders = StandIn.find(main.getSupportFragmentManager(), OrdersFragment.class);
            RecyclerView list = orders == null || orders.getView() == null ? null : StandIn.find(orders.getView(), RecyclerView.class);
            if (list == null) continue;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) if (list.getChildAt(c).hasOnClickListeners()) row = list.getChildAt(c);
        }
        assertTrue("the order is listed", row != null);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityChildActivity.class.getName(), details.getComponent().getClassName());
        ActivityChildActivity child = Robolectric.buildActivity(ActivityChildActivity.class, details).setup().get();
        TextView amount = null;
        for (int i = 0; i < 600 && (amount == null || amount.getText().length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            amount = child.findViewById(R.id.order_amount);
        }
        assertTrue(stub.calls().stream().anyMatch(c -> c.path.endsWith("events/trips/history/trip-42")));
        assertEquals("UGX", ((TextView) child.findViewById(R.id.order_currency)).getText().toString());
        assertTrue(amount.getText().toString().replace(",", "").startsWith("7500"));
    }
}
