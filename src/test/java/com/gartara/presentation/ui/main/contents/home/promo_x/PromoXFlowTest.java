package com.gartara.presentation.ui.main.contents.home.promo_x;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartara.presentation.ui.splash.StandIn;

import android.view.View;

import com.gartara.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;
import app.R;
import backend.State;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class PromoXFlowTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void promoSectionOpensPromoRewardsAskingForThem() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        MainActivity home = StandIn.openHome(stub);
        // The home's promo section asks for the rewards first and shows their card; a touch on it
        // opens the rewards, which ask again.
        View[] card = new View[1];
        // (the home's loads end first: a section that arrives between the finger's down and up moves the card)
        assertTrue(waitFor(() -> (card[0] = home.findViewById(R.id.promoRewardsCard)) != null && card[0].isShown() && StandIn.callsDone()));
        long before = stub.calls().stream().filter(c -> c.path.endsWith("/promotion-list/" + user.id)).count();
        Touch.touch(card[0]);
        PromoXActivity activity = Robolectric.buildActivity(PromoXActivity.class, StandIn.started(home, PromoXActivity.class)).setup().get();
        Fragment[] first = new Fragment[1];
        assertTrue(waitFor(() -> (first[0] = StandIn.find(activity.getSupportFragmentManager(), PromoXFragment.class)) != null
                && first[0].isResumed() && stub.calls().stream().filter(c -> c.path.endsWith("/promotion-list/" + user.id)).count() > before));
    }
}
