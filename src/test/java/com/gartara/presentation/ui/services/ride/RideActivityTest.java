package com.gartara.presentation.ui.services.ride;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
public class RideActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void bodaRideOpensOnItsMap() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        RideActivity ride = Robolectric.buildActivity(RideActivity.class,
                RideActivity.Companion.createBodaIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ride.findViewById(R.id.map_view));
        assertTrue(!ride.isFinishing());
    }
}
