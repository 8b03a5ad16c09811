package com.gartara.presentation.ui.topup;

import static com.gartara.presentation.ui.splash.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartara.mobile_money_deposit.presentation.ui.dialogs.verifyI_otp_dialog.VerifyOtpDialog;
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.MobileMoneyDepositActivity;
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.contents.form.MobileMoneyDepositFormFragment;
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.contents.summary.MobileMoneyDepositSummaryFragment;
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.dialogs.confirmation.ConfirmationDialogFragment;
import com.gartara.app.application.GartaRaApplication;
import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.main.contents.home.topup.TopUpBottomDialogFragment;
import com.gartara.presentation.ui.main.contents.home.walletfeatures.WalletFeaturesFragment;
import com.gartara.presentation.ui.splash.StandIn;
import com.gartara.presentation.ui.topup.creditcard.TopUpFlutterWaveActivity;
import com.gartara.presentation.ui.topup.creditcard.TopUpFwResultActivity;
import com.flutterwave.raveandroid.RavePayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.R;
import backend.BackendStub;
import backend.State;
import device.Touch;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class TopUpLauncherActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void cardTopUpGoesThroughThePaymentScreenToItsResult() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        StandIn.openHome(stub);
        TopUpLauncherActivity launcher = Robolectric.buildActivity(TopUpLauncherActivity.class,
                TopUpLauncherActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        View card = launcher.findViewById(R.id.cardTab);
        assertTrue(until(() -> card.getVisibility() == View.VISIBLE));
        Touch.touch(card.findViewById(R.id.containerLayout), "cardTab");

        // The card form (its screen loads the app's native library) with an e-mail and an amount.
        TopUpFlutterWaveActivity form = Robolectric.buildActivity(TopUpFlutterWaveActivity.class,
                StandIn.started(launcher, TopUpFlutterWaveActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.emailItem).findViewById(R.id.value_edit_text)).setText("ada@example.com");
        ((EditText) form.findViewById(R.id.amountInputEditText)).setText("20000");
        View pay = form.findViewById(R.id.payButton);
        assertTrue(until(pay::isEnabled));
        Touch.touch(pay);
        // The payment screen gets the card payment's keys for the user's country from the native library.
        Intent payment = StandIn.started(form, RavePayActivity.class);
        assertEquals(System.getProperty("flutterwave.ug.publicKey"), payment.getStringExtra("publicKey"));
        // The payment stand-in answers unpaid; its answer opens the top-up's result screen.
        RavePayActivity paymentScreen = Robolectric.buildActivity(RavePayActivity.class, payment).setup().get();
        shadowOf(form).receiveResult(payment, shadowOf(paymentScreen).getResultCode(), shadowOf(paymentScreen).getResultIntent());
        TopUpFwResultActivity result = Robolectric.buildActivity(TopUpFwResultActivity.class,
                StandIn.started(form, TopUpFwResultActivity.class)).setup().get();
        assertTrue(until(() -> ((android.widget.TextView) result.findViewById(R.id.messageText)).length() > 0));
    }

    @Test
    public void mobileMoneyTabSendsADepositFromANumberConfirmedByCode() throws Exception {
        State.User user = signInInUganda();
        MobileMoneyDepositActivity deposit = sentDeposit();

        // Recorded pending until the payer approves it on the phone: the amount with the summary's
        // 1 % commission, from the confirmed number, to the wallet; the app waits on it.
        List<Map<String, Object>> recorded = stub.state().transactions.get(user.id);
        assertEquals(1, recorded.size());
        assertEquals("wallet_deposit", recorded.get(0).get("type"));
        assertEquals("256772123456", recorded.get(0).get("msisdn"));
        assertTrue(stub.calls().stream().anyMatch(c -> c.path.equals("/deposits/topup_deposit")
                && "mtn".equals(c.string("topup_deposit", "source", "mobile_money", "institution"))));
        assertEquals(5050.0, recorded.get(0).get("amount"));
        assertEquals(stub.state().wallet(user, "UGX").id, recorded.get(0).get("wallet_id"));
        assertEquals("pending", recorded.get(0).get("status"));
        assertTrue(((ConfirmationDialogFragment) resumed(deposit, ConfirmationDialogFragment.class)).getDialog().isShowing());
    }

    @Test
    public void aWrongDepositCodeShowsTheAppsMessage() throws Exception {
        signInInUganda();
        MobileMoneyDepositActivity deposit = depositCode();
        VerifyOtpDialog dialog = (VerifyOtpDialog) resumed(deposit, VerifyOtpDialog.class);
        ((EditText) dialog.requireView().findViewById(R.id.pinView)).setText("111111");
        idle();
        Touch.touch(dialog.requireView().findViewById(R.id.actionButton));
        // The stand-in refuses the code (422); the app reads its error body and shows its message.
        View message = dialog.requireView().findViewById(R.id.pinSubtitleText);
        assertTrue(until(message::isShown));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deposit_code_wrong), ((android.widget.TextView) message).getText().toString());
    }

    @Test
    public void homeTopUpWhileADepositWaitsShowsADialogThatCancelCloses() throws Exception {
        State.User user = signInInUganda();
        sentDeposit();

        // The wallet on the home (the account has its PIN): its top-up finds the deposit pending and
        // shows the top-up dialog instead of the launcher.
        user.password = "2580";
        GartaRaApplication app = (GartaRaApplication) RuntimeEnvironment.getApplication();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.authManager.getInteractor().refreshUser(cont));
        MainActivity home = StandIn.openHome(stub);
        View sheet = topUpSheet(home);
        assertEquals(home.getString(R.string.no_top_up_uganda), ((TextView) sheet.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals(home.getString(R.string.done), ((TextView) sheet.findViewById(R.id.primary_button)).getText().toString());
        Touch.touch(sheet.findViewById(R.id.cancel_button));
        assertTrue(until(() -> StandIn.find(home.getSupportFragmentManager(), TopUpBottomDialogFragment.class) == null));
    }

    @Test
    public void homeTopUpWhileADepositWaitsShowsNigeriasTextToAUserInNigeria() throws Exception {
        // A served city in Nigeria, where the user is, with a deposit of theirs still pending.
        stub = StandIn.start();
        State.City lagos = new State.City(3, 3, "Lagos", "NG", "NGN");
        lagos.phoneCode = "234";
        lagos.lat = 6.4550;
        lagos.lon = 3.3941;
        stub.state().cities.put("ng/lagos", lagos);
        stub.state().supportedCountryCodes.add("234");
        State.User user = StandIn.signIn(stub, "234", "8030000001");
        user.password = "2580";
        GartaRaApplication app = (GartaRaApplication) RuntimeEnvironment.getApplication();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.authManager.getInteractor().refreshUser(cont));
        stub.state().transactions.computeIfAbsent(user.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(new java.util.HashMap<>(Map.of(
                "id", "d1", "type", "wallet_deposit", "subtype", "mom", "status", "pending", "amount", 5000.0, "fee", 50.0,
                "currency", "NGN", "direction", "credit", "inserted_at", "2026-12-20T08:00:00Z", "wallet_id", stub.state().wallet(user, "NGN").id)));
        StandIn.location(6.4550, 3.3941);
        MainActivity home = StandIn.openHome(stub);
        // The dialog's texts are Nigeria's, not Uganda's.
        View sheet = topUpSheet(home);
        assertEquals(home.getString(R.string.no_top_up_nigeria), ((TextView) sheet.findViewById(R.id.title_text_view)).getText().toString());
    }

    /** The top-up dialog that the wallet's top-up on the home opens while a deposit waits. The
     * loading home may replace the wallet card meanwhile, so the button on screen is touched until
     * the dialog is there. */
    private static View topUpSheet(MainActivity home) throws InterruptedException {
        View[] sheet = new View[1];
        assertTrue(until(() -> {
            Fragment dialog = StandIn.find(home.getSupportFragmentManager(), TopUpBottomDialogFragment.class);
            if (dialog != null) return (sheet[0] = dialog.getView()) != null;
            Fragment wallet = StandIn.find(home.getSupportFragmentManager(), WalletFeaturesFragment.class);
            if (wallet == null || wallet.getView() == null || !wallet.requireView().findViewById(R.id.btn_top_up).isEnabled()) return false;
            try {
                Touch.touch(wallet.requireView().findViewById(R.id.btn_top_up));
            } catch (AssertionError notYetOnScreen) {
                return false;
            }
            return false;
        }));
        return sheet[0];
    }

    /** The deposit's code screen confirmed by the code the stand-in texted to the paying number;
     * the summary sends the deposit and the app waits on it. */
    private MobileMoneyDepositActivity sentDeposit() throws Exception {
        MobileMoneyDepositActivity deposit = depositCode();
        View code = resumed(deposit, VerifyOtpDialog.class).requireView();
        ((EditText) code.findViewById(R.id.pinView)).setText(stub.state().codeFor("256", "772123456"));
        idle();
        Touch.touch(code.findViewById(R.id.actionButton));
        assertTrue(until(() -> resumed(deposit, MobileMoneyDepositSummaryFragment.class) != null));
        Touch.touch(resumed(deposit, MobileMoneyDepositSummaryFragment.class).requireView().findViewById(R.id.actionButton));
        assertTrue(until(() -> resumed(deposit, ConfirmationDialogFragment.class) != null));
        return deposit;
    }

    /** Signs in a passenger in Uganda: the deposit reads the networks' number prefixes at their
     * fixed HTTPS address (RemoteService.getMNOProviders), which the stand-in answers. */
    private State.User signInInUganda() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso("ug");
        StandIn.openHome(stub);
        return user;
    }

    /** From the launcher's mobile money tab, a deposit of 5,000 from 772123456 to its code dialog. */
    private MobileMoneyDepositActivity depositCode() throws Exception {
        TopUpLauncherActivity launcher = Robolectric.buildActivity(TopUpLauncherActivity.class,
                TopUpLauncherActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        View tab = launcher.findViewById(R.id.mobileMoneyTab);
        assertTrue(until(() -> tab.getVisibility() == View.VISIBLE));
        Touch.touch(tab.findViewById(R.id.containerLayout), "mobileMoneyTab");
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MobileMoneyDepositActivity.class.getName(), started.getComponent().getClassName());

        MobileMoneyDepositActivity deposit = Robolectric.buildActivity(MobileMoneyDepositActivity.class, started).setup().get();
        // The form opens with the user's own number filled in.
        assertTrue(until(() -> resumed(deposit, MobileMoneyDepositFormFragment.class) != null && ((EditText) resumed(deposit,
                MobileMoneyDepositFormFragment.class).requireView().findViewById(R.id.edit_text_phone_number)).length() > 0));
        View form = resumed(deposit, MobileMoneyDepositFormFragment.class).requireView();
        ((EditText) form.findViewById(R.id.input_field)).setText("5000");
        ((EditText) form.findViewById(R.id.edit_text_phone_number)).setText("772123456");
        View submit = form.findViewById(R.id.actionButton);
        assertTrue(until(() -> submit.isEnabled() && submit.isShown() && submit.getHeight() > 0));
        Touch.touch(submit);
        assertTrue(until(() -> resumed(deposit, VerifyOtpDialog.class) != null));
        return deposit;
    }

    private static Fragment resumed(MobileMoneyDepositActivity activity, Class<?> type) {
        Fragment f = StandIn.find(activity.getSupportFragmentManager(), type);
        return f != null && f.isResumed() ? f : null;
    }

    /** Runs the main thread's due work and the next frames (where bindings and layouts run). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
