package com.gartara.bills_payments.presentation.ui;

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
        Fragment[] first = new Fragment[1];
        assertTrue(waitFor(() -> (first[0] = StandIn.find(activity.getSupportFragmentManager(),
                com.gartara.bills_payments.presentation.ui.merchants.MerchantsFragment.class)) != null && first[0].isResumed()
                && stub.calls().stream().anyMatch(c -> c.path.endsWith("/merchant_providers"))));
        // The billers of the user's country by category (the stand-in's data set), each category on screen.
        java.util.List<String> shown = new java.util.ArrayList<>();
        boolean listed = waitFor(() -> {
            shown.clear();
            shown.addAll(StandIn.texts(first[0].requireView()));
            return shown.containsAll(java.util.List.of("Water", "National Water", "Electricity", "TV", "DStv", "Tax"));
        });
        assertTrue(String.valueOf(shown), listed);
    }
}
