package com.gartara.presentation.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartara.presentation.ui.customview.navigation.BodaBottomNavigationView;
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
    }
}
