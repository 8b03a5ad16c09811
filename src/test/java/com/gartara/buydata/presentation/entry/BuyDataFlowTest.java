package com.gartara.buydata.presentation.entry;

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

@RunWith(RobolectricTestRunner.class)
public class BuyDataFlowTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void buyDataOpensOnBundleSelectionAskingForProviders() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        StandIn.openHome(stub);
        // The airtime-and-data sheet's buy data item launches the flow through BuyDataUIInteractor.launch, which starts this intent.
        BuyDataActivity activity = Robolectric.buildActivity(BuyDataActivity.class,
                BuyDataActivity.Companion.intent(RuntimeEnvironment.getApplication())).setup().get();
        Fragment first = null;
        boolean asked = false;
        for (int i = 0; i < 600 && !(asked && first != null && first.isResumed()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            first = StandIn.find(activity.getSupportFragmentManager(), com.gartara.buydata.presentation.selectbundle.SelectBundleFragment.class);
            asked = stub.calls().stream().anyMatch(c -> c.path.endsWith("/merchant_providers"));
        }
        assertTrue(first != null && first.isResumed());
        assertTrue(asked);
    }
}
