package com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.create.fragments.VirtualWalletCreatePinFragment;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class VirtualWalletCreateOrChangePinActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void userWithoutPinIsAskedToCreateOne() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        // The home's wallet dialog (HomeFragment.openVirtualWallet, no PIN yet) starts this intent.
        VirtualWalletCreateOrChangePinActivity pin = Robolectric.buildActivity(VirtualWalletCreateOrChangePinActivity.class,
                VirtualWalletCreateOrChangePinActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Fragment shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : pin.getSupportFragmentManager().getFragments()) {
                if (f instanceof VirtualWalletCreatePinFragment) shown = f;
            }
        }
        assertTrue(shown != null && shown.isResumed());
    }
}
