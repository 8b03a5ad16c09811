package com.gartara.presentation.ui.main.contents.home.searchpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartara.presentation.ui.main.contents.home.topup.agentguide.AgentTopUpGuideFragment;
import com.gartara.presentation.ui.splash.StandIn;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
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

    /** The nearby-agents screen of a signed-in user at the device's position. */
    private SearchPartnerActivity openNearbyAgents() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        StandIn.openHome(stub);
        StandIn.location(0.3190, 32.5905);
        // The wallet's find-an-agent action (VirtualWalletWidget.openSearchPartner) starts this intent.
        SearchPartnerActivity search = Robolectric.buildActivity(SearchPartnerActivity.class,
                SearchPartnerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), PartnerType.AGENT))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    @Test
    public void findAnAgentOpensTheNearbyListAndItsTextSearch() throws Exception {
        SearchPartnerActivity search = openNearbyAgents();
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

    @Test
    public void theAgentGuideStaysOpenWithItsStepsUntilItsFirstStepIsTapped() throws Exception {
        FragmentManager fragments = openNearbyAgents().getSupportFragmentManager();
        Touch.touch(StandIn.find(fragments, SearchPartnerByGeoFragment.class).requireView().findViewById(R.id.btnTopUpGuide));
        assertTrue(StandIn.waitFor(() -> StandIn.find(fragments, AgentTopUpGuideFragment.class) != null));
        BottomSheetDialog guide = (BottomSheetDialog) ((DialogFragment) StandIn.find(fragments, AgentTopUpGuideFragment.class)).requireDialog();
        // The sheet is expanded 250 ms after it is shown (BaseBottomSheetDialogFragment.scheduleExpand):
        // a step's action run on its own at bind (after a 200 ms fade-out) would have closed it by then.
        assertTrue(StandIn.until(() -> !guide.isShowing() || guide.getBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED));
        assertTrue("the guide is still shown", guide.isShowing());
        View sheet = guide.getWindow().getDecorView();
        ArrayList<View> steps = new ArrayList<>();
        for (int step : new int[] {R.string.agentGuideStepOne, R.string.agentGuideStepTwo, R.string.agentGuideStepThree, R.string.agentGuideStepFour})
            sheet.findViewsWithText(steps, guide.getContext().getString(step), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(4, steps.stream().filter(View::isShown).count());

        // The first step's action (dismiss) closes the sheet once it is tapped; the old row ran it only
        // at the end of a fade-out at bind, which the list's add animation cancelled, so no tap closed it.
        Touch.touchText(sheet, guide.getContext().getString(R.string.agentGuideStepOne));
        assertTrue("a tap on the first step closes the guide", StandIn.until(() -> !guide.isShowing()));
    }
}
