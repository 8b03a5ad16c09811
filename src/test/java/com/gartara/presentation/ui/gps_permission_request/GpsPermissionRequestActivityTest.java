/*
 * Opens the location permission screen for the home target and checks two things: its message is
 * filled, and its allow button starts the platform's permission request.
 */
package com.gartara.presentation.ui.gps_permission_request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import backend.BackendStub;
import device.Touch;
import location.LocationTarget;

@RunWith(RobolectricTestRunner.class)
public class GpsPermissionRequestActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void allowAsksTheSystemForLocation() throws Exception {
        stub = StandIn.start();
        GpsPermissionRequestActivity screen = Robolectric.buildActivity(GpsPermissionRequestActivity.class,
                GpsPermissionRequestActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LocationTarget.HOME))
                .setup().get();
        // Runs the posted layout and binding work so the message text is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((TextView) screen.findViewById(R.id.tv_mes_loc)).getText().toString().isEmpty());

        Touch.touch(screen.findViewById(R.id.btn_re_allow));
        shadowOf(Looper.getMainLooper()).idle();
        // Android's requestPermissions starts an activity for result with this action, which
        // Robolectric records instead of showing anything.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }
}
