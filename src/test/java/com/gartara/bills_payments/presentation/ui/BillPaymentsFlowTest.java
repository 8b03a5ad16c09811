package com.gartara.bills_payments.presentation.ui;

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
public class BillPaymentsFlowTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void walletOpensBillPaymentsOnMerchantsAskingForBillers() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        StandIn.openHome(stub);
        // The home's wallet (with a PIN) opens bill payments through the BillPaymentsManager's intent factory.
        BillPaymentsActivity activity = Robolectric.buildActivity(BillPaymentsActivity.class,
                new app.billpayments.BillPaymentsIntentFactory().createAccountIntent(app.bills.model.UserRole.PASSENGER, RuntimeEnvironment.getApplication())).setup().get();
        Fragment first = null;
        boolean asked = false;
        for (int i = 0; i < 600 && !(asked && first != null && first.isResumed()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            first = StandIn.find(activity.getSupportFragmentManager(), com.gartara.bills_payments.presentation.ui.merchants.MerchantsFragment.class);
            asked = stub.calls().stream().anyMatch(c -> c.path.endsWith("/merchant_providers"));
        }
        assertTrue(first != null && first.isResumed());
        assertTrue(asked);
        // The billers of the user's country by category (the stand-in's data set), the first one on screen.
        java.util.List<String> shown = StandIn.texts(first.requireView());
        for (int i = 0; i < 200 && !(shown.contains("Water") && shown.contains("National Water")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = StandIn.texts(first.requireView());
        }
        assertTrue(String.valueOf(shown), shown.contains("Water") && shown.contains("National Water"));
    }
}
