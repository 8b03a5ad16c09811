package com.gartara.bills_payments.presentation.ui;

import static com.gartara.presentation.ui.splash.StandIn.until;
import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.gartara.bills_payments.presentation.ui.bill_details.BillDetailsFragment;
import com.gartara.bills_payments.presentation.ui.customer_ref.CustomerRefFragment;
import com.gartara.bills_payments.presentation.ui.merchants.MerchantsFragment;
import com.gartara.bills_payments.presentation.ui.result.BillPaymentsResultFragment;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import app.R;
import backend.BackendStub;
import backend.State;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class BillPaymentsFlowTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void aBillersCustomerIsCheckedAndTheBillDuePaidFromTheWallet() throws Exception {
        State.User user = signInWithPin();
        BillPaymentsActivity activity = openBills();
        // The billers of the user's country by category (the stand-in's data set), each category on screen.
        Fragment merchants = resumed(activity, MerchantsFragment.class);
        // The list is refilled on each poll, so the failure message below prints the texts of the
        // last attempt only, not all attempts piled together.
        List<String> shown = new java.util.ArrayList<>();
        boolean listed = waitFor(() -> {
            shown.clear();
            shown.addAll(StandIn.texts(activity.getWindow().getDecorView()));
            return shown.containsAll(List.of("Water", "National Water", "Electricity", "TV", "DStv", "Tax"));
        });
        assertTrue(String.valueOf(shown), listed);

        // The user's reference with the water company, checked at the stand-in: its customer and the bill due.
        Touch.touchText(merchants.requireView(), "National Water");
        // resumed asserts inside itself, so a screen that never appears fails here with the
        // fragment's class name rather than with a null view later.
        View ref = resumed(activity, CustomerRefFragment.class).requireView();
        ((EditText) ref.findViewById(R.id.detail_input)).setText("2001234567");
        Touch.touch(ref.findViewById(R.id.submit_button));
        View bill = resumed(activity, BillDetailsFragment.class).requireView();
        assertTrue(waitFor(() -> StandIn.texts(bill).containsAll(List.of("Ada Lovelace", "Amount text UGX 3,000"))));

        // Paid with the wallet PIN: the stand-in records the bill and debits the wallet.
        payWithPin(activity, bill);
        // Purchases are kept per user id; index 0 is the first one recorded, and this test makes
        // only one.
        Map<String, Object> paid = stub.state().purchases.get(user.id).get(0);
        assertEquals("2001234567", paid.get("customer_ref"));
        // The stored amount is compared as an Object, so the expected value must be the Double
        // 3000.0; an int 3000 would not be equal.
        assertEquals(3000.0, paid.get("amount"));
        // Worked: the opening 50,000 minus the 3,000 bill leaves 47,000, compared within 0.001.
        assertEquals(50_000 - 3000, stub.state().wallet(user, "UGX").balance, 0.001);
    }

    @Test
    public void anElectricityTokenIsBoughtForTheMetersCustomerAndAWrongMeterRefused() throws Exception {
        State.User user = signInWithPin();
        BillPaymentsActivity activity = openBills();
        Fragment merchants = resumed(activity, MerchantsFragment.class);
        assertTrue(waitFor(() -> StandIn.texts(activity.getWindow().getDecorView()).contains("Yaka prepaid")));

        // A meter number UMEME does not know is refused; the customer's meter is checked to the units due.
        Touch.touchText(merchants.requireView(), "Yaka prepaid");
        View ref = resumed(activity, CustomerRefFragment.class).requireView();
        ((EditText) ref.findViewById(R.id.detail_input)).setText("04299999999");
        Touch.touch(ref.findViewById(R.id.submit_button));
        String refused = "The reference 04299999999 is no customer of UMEME";
        assertTrue(waitFor(() -> StandIn.texts(activity.getWindow().getDecorView()).contains(refused)));
        // The message's bar covers the button until it goes.
        assertTrue(until(() -> !StandIn.texts(activity.getWindow().getDecorView()).contains(refused)));
        ((EditText) ref.findViewById(R.id.detail_input)).setText("04212345678");
        Touch.touch(ref.findViewById(R.id.submit_button));
        View bill = resumed(activity, BillDetailsFragment.class).requireView();
        assertTrue(waitFor(() -> StandIn.texts(bill).containsAll(List.of("Yaka prepaid", "Ada Lovelace", "Amount text UGX 20,000"))));

        payWithPin(activity, bill);
        assertEquals("04212345678", stub.state().purchases.get(user.id).get(0).get("customer_ref"));
        // Worked: 50,000 minus the 20,000 token leaves 30,000 in the wallet.
        assertEquals(50_000 - 20_000, stub.state().wallet(user, "UGX").balance, 0.001);
    }

    /** A signed-in user with the wallet PIN 1234 and UGX 50,000, at the home. */
    private State.User signInWithPin() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        // payWithPin types this same 1234 into the PIN sheet.
        user.password = "1234";
        stub.state().wallet(user, "UGX").balance = 50_000;
        StandIn.openHome(stub);
        return user;
    }

    /** The home's wallet (with a PIN) opens bill payments through the BillPaymentsManager's intent factory. */
    private static BillPaymentsActivity openBills() {
        // PASSENGER is the role given to createAccountIntent; setup takes the activity through its
        // start-up lifecycle up to resumed before get returns it.
        return Robolectric.buildActivity(BillPaymentsActivity.class,
                new app.billpayments.BillPaymentsIntentFactory().createAccountIntent(app.bills.model.UserRole.PASSENGER, RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The bill paid with the wallet PIN, to the result. */
    private static void payWithPin(BillPaymentsActivity activity, View bill) throws InterruptedException {
        Touch.touch(bill.findViewById(R.id.pay_button));
        View pin = resumed(activity, VirtualWalletConfirmPinBottomDialogFragment.class).requireView();
        StandIn.find(pin.findViewById(R.id.bodaPinView), EditText.class).setText("1234");
        Touch.touch(pin.findViewById(R.id.btnAction));
        // The result screen is only waited for, not returned: resumed's assertion fails the test
        // if it never resumes.
        resumed(activity, BillPaymentsResultFragment.class);
    }

    /** The fragment of the type once the activity shows it resumed. */
    private static Fragment resumed(BillPaymentsActivity activity, Class<?> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        // found is a one-slot array because the lambda cannot assign a local; it keeps the latest
        // lookup, which is returned once until sees it resumed with a view.
        assertTrue(type.getSimpleName(), until(() -> (found[0] = StandIn.find(activity.getSupportFragmentManager(), type)) != null
                && found[0].isResumed() && found[0].getView() != null));
        return found[0];
    }
}
