/*
 * Covers two wallet pay flows under Robolectric with a BackendStub. In the first, opening
 * PayActivity lists the pay services. In the second, a merchant payment goes from the services
 * through the tutorial, a name search, the amount check against the balance, confirmation and the
 * wallet PIN to the result. Activities started along the way are rebuilt from their recorded
 * intents with Robolectric.buildActivity, since Robolectric does not launch them. The final
 * assertions read the stub's state: the wallet's balance and the partner payment it recorded.
 */
package com.gartara.presentation.ui.pay;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static com.gartara.presentation.ui.splash.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.app.application.GartaRaApplication;
import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment;
import com.gartara.presentation.ui.pay.fragment.amount.EnterPayMerchantAmountFragment;
import com.gartara.presentation.ui.pay.fragment.confirmation.PayMerchantConfirmationFragment;
import com.gartara.presentation.ui.pay.fragment.payservices.PayServicesFragment;
import com.gartara.presentation.ui.pay.fragment.result.PayResultFragment;
import com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByGeoFragment;
import com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByTextFragment;
import com.gartara.presentation.ui.pay.fragment.tutorial.PayMerchantTutorialFragment;
import com.gartara.presentation.ui.splash.StandIn;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import backend.BackendStub;
import backend.State;
import device.Touch;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pay.ui2.PayType;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        // Stops only a stub that was started, then ends the process state in every case.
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
        // Runs the main looper's queued tasks so work posted during setup has finished before the
        // fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = null;
        // Keeps the last PayServicesFragment among the top-level fragments; child fragment
        // managers are not searched here.
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayServicesFragment) shown = f;
        }
        assertTrue(shown != null && shown.isResumed());
        RecyclerView services = shown.requireView().findViewById(R.id.recyclerview_services);
        // The wait asks only for a non-empty adapter, not for specific entries.
        assertTrue(waitFor(() -> services.getAdapter().getItemCount() > 0));
    }

    @Test
    public void merchantIsSearchedAndPaidWithinTheBalance() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        // The account has a wallet PIN (has_password), which the app learns on refreshing the account.
        user.password = "2580";
        GartaRaApplication app = (GartaRaApplication) RuntimeEnvironment.getApplication();
        // runBlocking holds the test thread until the suspend refreshUser call completes; from
        // Java the lambda must hand its continuation to that call itself.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.authManager.getInteractor().refreshUser(cont));
        // 50,000 makes the 80,000 typed below exceed the balance and lets 12,000 fit, leaving
        // 38,000.
        stub.state().wallet(user, "UGX").balance = 50_000;
        stub.state().features.add("ONSITE_PAYMENT"); // the city offers paying merchants on site
        StandIn.openHome(stub);
        StandIn.location(0.3476, 32.5825);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                PayActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), PayType.PAY)).setup().get();
        Fragment services = StandIn.find(pay.getSupportFragmentManager(), PayServicesFragment.class);
        // The pay merchant label is waited for before touchText looks for it, so the touch finds a
        // rendered label.
        assertTrue(waitFor(() -> StandIn.texts(services.requireView()).contains(pay.getString(R.string.pay_merchant))));
        Touch.touchText(services.requireView(), pay.getString(R.string.pay_merchant));
        Fragment tutorial = StandIn.find(pay.getSupportFragmentManager(), PayMerchantTutorialFragment.class);
        assertTrue(tutorial != null && tutorial.isResumed());
        Touch.touch(tutorial.requireView().findViewById(R.id.btnProceed));
        // The tutorial's proceed button starts SelectPayBeneficiaryActivity; its recorded intent
        // is built into a live activity here.
        SelectPayBeneficiaryActivity select = Robolectric.buildActivity(SelectPayBeneficiaryActivity.class,
                StandIn.started(pay, SelectPayBeneficiaryActivity.class)).setup().get();

        // The merchant searched by name (the first touch may only focus the field).
        View field = StandIn.find(select.getSupportFragmentManager(), SelectPayBeneficiaryByGeoFragment.class)
                .requireView().findViewById(R.id.etSearchPartner);
        Touch.touch(field);
        // A second touch is made only when the first left no text search fragment, so a touch that
        // merely focused the field is followed by one that opens the search.
        if (StandIn.find(select.getSupportFragmentManager(), SelectPayBeneficiaryByTextFragment.class) == null) Touch.touch(field);
        View search = StandIn.find(select.getSupportFragmentManager(), SelectPayBeneficiaryByTextFragment.class).requireView();
        StandIn.find(search.findViewById(R.id.searchView), EditText.class).setText("Kololo");
        assertTrue(until(() -> StandIn.texts(search).contains("Kololo Supermarket")));
        Touch.touchText(search, "Kololo Supermarket");

        // More than the balance is refused; an amount within it goes on to the confirmation.
        assertTrue(until(() -> resumed(select, EnterPayMerchantAmountFragment.class) != null));
        View amount = resumed(select, EnterPayMerchantAmountFragment.class);
        View next = amount.findViewById(R.id.continue_button);
        // The limits and the wallet loaded, the amount is checked as it is typed.
        assertTrue(until(() -> ((TextView) amount.findViewById(R.id.limits_label)).length() > 0));
        // Continue is off on the empty amount: a touch leaves the screen as it is.
        Touch.touch(next);
        assertFalse(next.isEnabled());
        ((TextView) amount.findViewById(R.id.amount_input)).setText("80000");
        // Idling runs any queued work first, so the disabled state read next reflects the check of
        // 80,000 rather than a check still pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(next.isEnabled());
        ((TextView) amount.findViewById(R.id.amount_input)).setText("12000");
        // 12,000 is within the 50,000 balance, so Continue is awaited turning on.
        assertTrue(until(next::isEnabled));
        Touch.touch(next);
        assertTrue(until(() -> resumed(select, PayMerchantConfirmationFragment.class) != null));
        Touch.touch(resumed(select, PayMerchantConfirmationFragment.class).findViewById(R.id.btnConfirm));
        assertTrue(until(() -> resumed(select, VirtualWalletConfirmPinBottomDialogFragment.class) != null));
        View pin = resumed(select, VirtualWalletConfirmPinBottomDialogFragment.class);
        ((TextView) pin.findViewById(R.id.pinView)).setText("2580");
        // Types the same PIN that was set on the stub's user, then waits for the action button to
        // turn on.
        assertTrue(until(() -> pin.findViewById(R.id.btnAction).isEnabled()));
        Touch.touch(pin.findViewById(R.id.btnAction));

        assertTrue(until(() -> resumed(select, PayResultFragment.class) != null));
        // The balance is a double, hence the tolerance; 50,000 less the 12,000 paid is 38,000.
        assertEquals(50_000 - 12_000, stub.state().wallet(user, "UGX").balance, 0.001);
        // The stub keeps partner payments per user id; the first one's account_id is matched
        // against the partners to recover the merchant's name.
        Map<String, Object> paid = stub.state().partnerPayments.get(user.id).get(0);
        assertEquals("Kololo Supermarket", stub.state().partners.stream()
                .filter(p -> p.id.equals(paid.get("account_id"))).findFirst().get().name);
    }

    /** The view of the activity's resumed fragment of the type, once it has one. */
    private static View resumed(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        // Returns null both when no fragment of the type exists and when it exists but is not
        // resumed, so a poll keeps waiting through transitions.
        Fragment f = StandIn.find(activity.getSupportFragmentManager(), type);
        return f == null || !f.isResumed() ? null : f.getView();
    }
}
