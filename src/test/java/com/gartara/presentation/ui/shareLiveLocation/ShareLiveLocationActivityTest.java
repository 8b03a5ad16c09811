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
        // Another passenger shared a trip: its link, opened from another app, opens the app
        // (the manifest's filter), which hands the ride and sharer ids on to the live-location screen.
        String sharer = stub.state().addUser("256", "700000002", "passenger").id;
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.motoride.example/android/ride-1/" + sharer))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(StartActivity.class.getName(), app == null ? null : app.activityInfo.name);
        MainActivity home = StandIn.next(Robolectric.buildActivity(StartActivity.class, link).setup().get(), MainActivity.class);
        Intent shared = StandIn.started(home, ShareLiveLocationActivity.class);
        assertEquals("ride-1/" + sharer, shared.getSerializableExtra(String.class.getName()));
        ShareLiveLocationActivity activity = Robolectric.buildActivity(ShareLiveLocationActivity.class, shared).setup().get();
        Fragment[] shown = new Fragment[1];
        assertTrue(StandIn.waitFor(() -> (shown[0] = StandIn.find(activity.getSupportFragmentManager(),
                ShareLiveLocationTripDetailsFragment.class)) != null && shown[0].isResumed()));
        Fragment details = shown[0];
        // The sheet shows the contact line the fragment fills in.
        assertEquals(activity.getString(R.string.tripDetailsContactName, ""),
                ((TextView) details.requireView().findViewById(R.id.nameText)).getText().toString());
    }
}
