package com.gartara.presentation.ui.main.contents.home.promo_x;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;
import backend.State;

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
        StandIn.openHome(stub);
        // The home's promo section asks for the rewards first; the screen asks again.
        assertTrue(waitFor(() -> stub.calls().stream().anyMatch(c -> c.path.endsWith("/promotion-list/" + user.id))));
        long before = stub.calls().stream().filter(c -> c.path.endsWith("/promotion-list/" + user.id)).count();
        // The home's promo section opens the rewards with this intent.
        PromoXActivity activity = Robolectric.buildActivity(PromoXActivity.class,
                PromoXActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        Fragment[] first = new Fragment[1];
        assertTrue(waitFor(() -> (first[0] = StandIn.find(activity.getSupportFragmentManager(), PromoXFragment.class)) != null
                && first[0].isResumed() && stub.calls().stream().filter(c -> c.path.endsWith("/promotion-list/" + user.id)).count() > before));
    }
}
