package com.gartara.presentation.ui.shareLiveLocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import androidx.fragment.app.Fragment;
import app.R;
import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class ShareLiveLocationActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void aSharedTripLinkShowsTheTripDetails() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        // Another passenger shared a trip; the link's ride and sharer ids reach the screen as the
        // deep-link router passes them.
        String sharer = stub.state().addUser("256", "700000002", "passenger").id;
        ShareLiveLocationActivity activity = Robolectric.buildActivity(ShareLiveLocationActivity.class,
                ShareLiveLocationActivity.Companion.createSenderIntent(RuntimeEnvironment.getApplication(),
                        "ride-1/" + sharer)).setup().get();
        Fragment[] shown = new Fragment[1];
        assertTrue(StandIn.waitFor(() -> (shown[0] = StandIn.find(activity.getSupportFragmentManager(),
                ShareLiveLocationTripDetailsFragment.class)) != null && shown[0].isResumed()));
        Fragment details = shown[0];
        // The sheet shows the contact line the fragment fills in.
        assertEquals(activity.getString(R.string.tripDetailsContactName, ""),
                ((TextView) details.requireView().findViewById(R.id.nameText)).getText().toString());
    }
}
