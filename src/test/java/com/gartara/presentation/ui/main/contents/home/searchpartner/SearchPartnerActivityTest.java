package com.gartara.presentation.ui.main.contents.home.searchpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.util.List;

import app.R;
import backend.BackendStub;
import backend.Call;
import device.Touch;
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
        StandIn.location(0.3190, 32.5905);
        // The wallet's find-an-agent action (VirtualWalletWidget.openSearchPartner) starts this intent.
        SearchPartnerActivity search = Robolectric.buildActivity(SearchPartnerActivity.class,
                SearchPartnerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), PartnerType.AGENT))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment nearby = StandIn.find(search.getSupportFragmentManager(), SearchPartnerByGeoFragment.class);
        assertTrue(nearby != null && nearby.isResumed());
        assertEquals(search.getString(R.string.search_gartara_agent),
                ((TextView) nearby.requireView().findViewById(R.id.tvTitle)).getText().toString());
        // The nearby list: the stand-in's agents (area and till), searched from the device's
        // position, nearest first.
        String sarah = "Yusuf Lule Road, Kampala \u2022 100300", joseph = "Ntinda, Kampala \u2022 100400";
        assertTrue(StandIn.waitFor(() -> StandIn.texts(nearby.requireView()).contains(joseph)));
        Call geo = stub.calls().stream().filter(c -> c.path.equals("/trackables/geo_search")).findFirst().get();
        assertEquals(0.3190, geo.at("query", "location", "lat").getAsDouble(), 1e-6);
        List<String> shown = StandIn.texts(nearby.requireView());
        assertTrue(shown.indexOf(sarah) >= 0 && shown.indexOf(sarah) < shown.indexOf(joseph));

        // The first touch may only focus the field; the next opens the text search.
        android.view.View field = nearby.requireView().findViewById(R.id.etSearchPartner);
        Touch.touch(field);
        if (StandIn.find(search.getSupportFragmentManager(), SearchPartnerByTextFragment.class) == null) Touch.touch(field);
        Fragment byText = StandIn.find(search.getSupportFragmentManager(), SearchPartnerByTextFragment.class);
        assertTrue(byText != null && byText.isResumed());

        // Each new query lists only its own matches, not the last one's rows as well (the old rows
        // were cleared only when the loading rows came before the page, so the query goes back and forth).
        android.widget.EditText query = StandIn.find(byText.requireView().findViewById(R.id.searchView), android.widget.EditText.class);
        String[][] queries = {{"Sarah", sarah, joseph}, {"100400", joseph, sarah}};
        for (int i = 0; i < 4; i++) {
            String[] q = queries[i % 2];
            query.setText(q[0]);
            assertTrue(StandIn.until(() -> StandIn.texts(byText.requireView()).contains(q[1])));
            assertFalse(StandIn.texts(byText.requireView()).contains(q[2]));
        }
    }
}
