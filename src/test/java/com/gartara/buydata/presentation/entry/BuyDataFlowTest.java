package com.gartara.buydata.presentation.entry;

import static com.gartara.presentation.ui.splash.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartara.buydata.presentation.confirmation.PaymentConfirmationFragment;
import com.gartara.buydata.presentation.details.BillDetailsActivity;
import com.gartara.buydata.presentation.recipient.RecipientFragment;
import com.gartara.buydata.presentation.result.ResultFragment;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment;
import com.gartara.presentation.ui.main.contents.myaccount.transactions.TransactionsActivity;
import com.gartara.presentation.ui.splash.StandIn;
import com.hbb20.CountryCodePicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.R;
import backend.BackendStub;
import backend.State;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class BuyDataFlowTest {
    private BackendStub stub;
    private State.User user;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void buysABundleOfTheStandInsProviderForANumber() throws Exception {
        BuyDataActivity activity = buyTheDailyBundle(50_000);
        View result = resumed(activity, ResultFragment.class).requireView();
        assertEquals(activity.getString(R.string.result_buy_data_good_title), ((TextView) result.findViewById(R.id.titleTxv)).getText().toString());

        // The stand-in recorded the bundle bought for that number and debited the wallet.
        Map<String, Object> bought = stub.state().purchases.get(user.id).get(0);
        assertEquals("256772123456", bought.get("customer_ref"));
        assertEquals("MTN", bought.get("merchant"));
        assertEquals(1000.0, bought.get("amount"));
        assertEquals(50_000 - 1000, stub.state().wallet(user, "UGX").balance, 0.001);

        // Its bill details, as the transaction list opens them (BuyDataUIInteractor.showDetails).
        BillDetailsActivity details = Robolectric.buildActivity(BillDetailsActivity.class,
                BillDetailsActivity.Companion.intent(RuntimeEnvironment.getApplication(), (String) bought.get("id"))).setup().get();
        assertTrue(until(() -> withText(details.getWindow().getDecorView(), "Daily 1GB") != null));
        assertEquals("256772123456", ((TextView) details.findViewById(R.id.tvCustomerReference)).getText().toString());
    }

    @Test
    public void aRefusedPurchasesTransactionsButtonOpensTheTransactionList() throws Exception {
        // The wallet's money is spent elsewhere while the PIN is asked, so the stand-in refuses the purchase.
        BuyDataActivity activity = buyTheDailyBundle(500);
        Touch.touch(resumed(activity, ResultFragment.class).requireView().findViewById(R.id.negativeBtn));
        assertEquals(TransactionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs in and buys MTN's daily bundle up to the result screen, the wallet holding [balanceAtPin] as the PIN is typed. */
    private BuyDataActivity buyTheDailyBundle(double balanceAtPin) throws Exception {
        stub = StandIn.start();
        user = StandIn.signIn(stub);
        user.password = "1234";
        stub.state().wallet(user, "UGX").balance = 50_000;
        StandIn.openHome(stub);
        // The airtime-and-data sheet's buy data item launches the flow through BuyDataUIInteractor.launch, which starts this intent.
        BuyDataActivity activity = Robolectric.buildActivity(BuyDataActivity.class,
                BuyDataActivity.Companion.intent(RuntimeEnvironment.getApplication())).setup().get();
        View[] provider = new View[1];
        // The stand-in's providers of the user's country (Uganda) fill the strip.
        assertTrue(until(() -> (provider[0] = withText(activity.findViewById(R.id.rvProviders), "MTN Uganda")) != null));
        assertTrue(stub.calls().stream().anyMatch(c -> c.path.endsWith("/merchant_providers")));
        Touch.touch(provider[0], "MTN Uganda");

        View[] bundle = new View[1];
        assertTrue(until(() -> (bundle[0] = withText(activity.findViewById(R.id.rvBundles), "1GB for a day")) != null));
        Touch.touch(bundle[0], "1GB for a day");
        assertTrue(until(() -> resumed(activity, RecipientFragment.class) != null));

        View recipient = resumed(activity, RecipientFragment.class).requireView();
        // The screen first fills in the user's own number; then the user picks Uganda in the
        // number's country picker and types an MTN number.
        View input = recipient.findViewById(R.id.recipientNumberEditText);
        EditText number = StandIn.find(input, EditText.class);
        assertTrue(until(() -> number.length() > 0));
        Touch.touch(StandIn.find(input, CountryCodePicker.class), "the country picker");
        Touch.touchText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Uganda (UG)");
        // An Airtel number for the MTN bundle is refused on the screen, which takes the next number.
        number.setText("701234567");
        idle();
        Touch.touch(recipient.findViewById(R.id.continueButton));
        assertTrue(until(() -> recipient.findViewById(R.id.errorTextView).isShown()));
        number.setText("772123456");
        idle();
        Touch.touch(recipient.findViewById(R.id.continueButton));
        assertTrue(until(() -> resumed(activity, PaymentConfirmationFragment.class) != null));

        // Confirm, then the wallet PIN the user set up.
        Fragment confirmation = resumed(activity, PaymentConfirmationFragment.class);
        Touch.touch(confirmation.requireView().findViewById(R.id.btnPositive));
        Fragment[] pin = new Fragment[1];
        assertTrue(until(() -> (pin[0] = resumed(activity, VirtualWalletConfirmPinBottomDialogFragment.class)) != null));
        View pinView = pin[0].requireView();
        stub.state().wallet(user, "UGX").balance = balanceAtPin;
        StandIn.find(pinView.findViewById(R.id.bodaPinView), EditText.class).setText("1234");
        idle();
        Touch.touch(pinView.findViewById(R.id.btnAction));
        assertTrue(until(() -> resumed(activity, ResultFragment.class) != null));
        return activity;
    }

    private static Fragment resumed(BuyDataActivity activity, Class<?> type) {
        Fragment f = StandIn.find(activity.getSupportFragmentManager(), type);
        return f != null && f.isResumed() ? f : null;
    }

    /** The view under [root] showing exactly [text], or null. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main thread's due work and the next frames (where bindings and layouts run). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }
}
