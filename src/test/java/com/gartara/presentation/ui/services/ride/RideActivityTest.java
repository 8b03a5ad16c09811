package com.gartara.presentation.ui.services.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.services.ride.fragments.selectplace.NewRideSelectPlaceFragment;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.R;
import backend.BackendStub;
import backend.Call;

@RunWith(RobolectricTestRunner.class)
public class RideActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void pickUpSearchOffersTheStandInsPlaces() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        stub.state().addPlace("Acacia Mall", "Kololo", 0.3379, 32.5870);
        stub.state().addPlace("Nakasero Market", "Nakasero", 0.3136, 32.5790);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The home loads the city's settings, which the place search reads.
        Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "", "", false)).setup();
        assertTrue(waitFor(() -> stub.calls().stream().anyMatch(c -> c.path.endsWith("settings.json"))));

        RideActivity ride = Robolectric.buildActivity(RideActivity.class,
                RideActivity.Companion.createBodaIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        assertNotNull(ride.findViewById(R.id.map_view));
        // A new booking starts on choosing the pick-up.
        assertTrue(waitFor(() -> ride.getSupportFragmentManager().findFragmentById(R.id.contentFrame)
                instanceof NewRideSelectPlaceFragment));

        EditText pickUp = ride.findViewById(R.id.pickUpTextField).findViewById(R.id.sbrt_pick_drop_input_text);
        pickUp.requestFocus();
        pickUp.setText("acacia");
        RecyclerView places = ride.findViewById(R.id.placesList);
        assertTrue(waitFor(() -> texts(places).contains("Acacia Mall")));

        assertTrue(texts(places).contains("Kololo"));
        assertTrue(!texts(places).contains("Nakasero Market"));
        Call search = stub.calls().stream().filter(c -> c.path.equals("/places/autocomplete")).reduce((a, b) -> b).get();
        assertEquals("acacia", search.queryFirst("query"));
        assertEquals("kampala", search.queryFirst("city"));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
