package com.gartara.presentation.ui.main.contents.home.searchpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import backend.BackendStub;
import partner.PartnerType;

@RunWith(RobolectricTestRunner.class)
public class SearchPartnerActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void findAnAgentOpensTheNearbyListAndItsTextSearch() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        StandIn.openHome(stub);
        // The wallet's find-an-agent action (VirtualWalletWidget.openSearchPartner) starts this intent.
        SearchPartnerActivity search = Robolectric.buildActivity(SearchPartnerActivity.class,
                SearchPartnerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), PartnerType.AGENT))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The lists stay empty under Robolectric: the search waits for a fix from Play services'
        // fused location, which this device lacks; the screens and their way between are checked.
        Fragment nearby = StandIn.find(search.getSupportFragmentManager(), SearchPartnerByGeoFragment.class);
        assertTrue(nearby != null && nearby.isResumed());
        assertEquals(search.getString(R.string.search_gartara_agent),
                ((TextView) nearby.requireView().findViewById(R.id.tvTitle)).getText().toString());

        nearby.requireView().findViewById(R.id.etSearchPartner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment byText = StandIn.find(search.getSupportFragmentManager(), SearchPartnerByTextFragment.class);
        assertTrue(byText != null && byText.isResumed());
    }
}
