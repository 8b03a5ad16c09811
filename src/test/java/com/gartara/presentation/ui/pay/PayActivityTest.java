package com.gartara.presentation.ui.pay;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.app.application.GartaRaApplication;
import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.pay.fragment.payservices.PayServicesFragment;
import com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByGeoFragment;
import com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByTextFragment;
import com.gartara.presentation.ui.pay.fragment.tutorial.PayMerchantTutorialFragment;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import backend.BackendStub;
import backend.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pay.ui2.PayType;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void walletPayTileListsThePayServices() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        // The services come from the city's features (P2P gives "Share"), which the home stores
        // from its settings.
        StandIn.openHome(stub);
        // The wallet's pay tile (VirtualWalletWidget.openPay) starts this intent.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                PayActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), PayType.PAY)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = null;
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayServicesFragment) shown = f;
        }
        assertTrue(shown != null && shown.isResumed());
        RecyclerView services = shown.requireView().findViewById(R.id.recyclerview_services);
        assertTrue(waitFor(() -> services.getAdapter().getItemCount() > 0));
    }

    @Test
    public void payMerchantTileLeadsThroughTheTutorialToTheMerchantSearch() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        // The account has a wallet PIN (has_password), which the app learns on refreshing the account.
        user.password = "2580";
        GartaRaApplication app = (GartaRaApplication) RuntimeEnvironment.getApplication();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.authManager.getInteractor().refreshUser(cont));
        stub.state().features.add("ONSITE_PAYMENT"); // the city offers paying merchants on site
        // The device has no position here, so the merchant search (from the fused location's fix)
        // finds nothing; the flow is followed to the search screen.
        StandIn.openHome(stub);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                PayActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), PayType.PAY)).setup().get();
        Fragment services = StandIn.find(pay.getSupportFragmentManager(), PayServicesFragment.class);
        RecyclerView list = services.requireView().findViewById(R.id.recyclerview_services);
        View[] tile = new View[1];
        assertTrue(waitFor(() -> {
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.service_name);
                if (name != null && pay.getString(R.string.pay_merchant).contentEquals(name.getText())) {
                    tile[0] = list.getChildAt(c).findViewById(R.id.card_service);
                }
            }
            return tile[0] != null;
        }));
        tile[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tutorial = StandIn.find(pay.getSupportFragmentManager(), PayMerchantTutorialFragment.class);
        assertTrue(tutorial != null && tutorial.isResumed());

        tutorial.requireView().findViewById(R.id.btnProceed).performClick();
        // Started activities are recorded app-wide (the home starts its own): the next of this kind.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> {
            for (Intent started; next[0] == null && (started = shadowOf(pay).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null
                        && SelectPayBeneficiaryActivity.class.getName().equals(started.getComponent().getClassName())) next[0] = started;
            }
            return next[0] != null;
        }));
        SelectPayBeneficiaryActivity select = Robolectric.buildActivity(SelectPayBeneficiaryActivity.class, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment geo = StandIn.find(select.getSupportFragmentManager(), SelectPayBeneficiaryByGeoFragment.class);
        geo.requireView().findViewById(R.id.etSearchPartner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment text = StandIn.find(select.getSupportFragmentManager(), SelectPayBeneficiaryByTextFragment.class);
        assertTrue(text != null && text.isResumed());
    }
}
