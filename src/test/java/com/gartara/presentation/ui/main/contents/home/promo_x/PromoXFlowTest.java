package com.gartara.presentation.ui.main.contents.home.promo_x;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartara.presentation.ui.main.MainActivity;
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
        openHome();
        // The home's promo section asks for the rewards first; the screen asks again.
        for (int i = 0; i < 200 && stub.calls().stream().noneMatch(c -> c.path.endsWith("/promotion-list/" + user.id)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        long before = stub.calls().stream().filter(c -> c.path.endsWith("/promotion-list/" + user.id)).count();
        // The home's promo section opens the rewards with this intent.
        PromoXActivity activity = Robolectric.buildActivity(PromoXActivity.class,
                PromoXActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        Fragment first = null;
        boolean asked = false;
        for (int i = 0; i < 600 && !(asked && first != null && first.isResumed()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            first = find(activity.getSupportFragmentManager(), PromoXFragment.class);
            asked = stub.calls().stream().filter(c -> c.path.endsWith("/promotion-list/" + user.id)).count() > before;
        }
        assertTrue(first != null && first.isResumed());
        assertTrue(asked);
    }

    /** The home, where the user starts from: it stores the country and city and the wallets. */
    private void openHome() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With no location fix the home asks for its country's default city code (ug/kla), which
        // the stand-in serves under the city's name.
        stub.state().cities.put("ug/kla", stub.state().cities.get("ug/kampala"));
        Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "", "", false)).setup();
        for (int i = 0; i < 200 && !(stub.calls().stream().anyMatch(c -> c.path.endsWith("settings.json"))
                && stub.calls().stream().anyMatch(c -> c.path.endsWith("/wallets"))); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
