/*
 * Drives the virtual wallet PIN flows end to end under Robolectric against a BackendStub. Each
 * test starts the stub, signs in through StandIn, opens a screen from the home or from its own
 * intent, taps views with Touch and polls with waitFor until the expected fragment or started
 * intent appears. Two tests create a PIN, one from the home's wallet card and one from an agent
 * withdrawal. One test changes the PIN, and one opens every wallet service. Two tests check the
 * PIN they typed against the password on the stub's State.User. The stub field links each test to
 * stop, which shuts the stub and ends the process after every test.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin;

import static com.gartara.presentation.ui.splash.StandIn.shown;
import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartara.app.application.GartaRaApplication;
import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.change.VirtualWalletChangePinFragment;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.result.VirtualWalletChangePinResultFragment;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.create.fragments.VirtualWalletCreatePinFragment;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.discover.DiscoverVirtualWalletFragment;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.resultbottomdialog.VirtualWalletPinResultBottomDialogFragment;
import com.gartara.presentation.ui.main.contents.home.share.ShareActivity;
import com.gartara.presentation.ui.main.contents.home.walletfeatures.WalletFeaturesFragment;
import com.gartara.presentation.ui.main.contents.myaccount.transactions.TransactionsActivity;
import com.gartara.presentation.ui.pay.PayActivity;
import com.gartara.presentation.ui.pay.SelectPayBeneficiaryActivity;
import com.gartara.presentation.ui.pay.fragment.tutorial.WithdrawTutorialFragment;
import com.gartara.presentation.ui.pay.fragment.withdrawoptions.WithdrawActivity;
import com.gartara.presentation.ui.topup.TopUpLauncherActivity;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.R;
import backend.BackendStub;
import backend.State;
import device.Touch;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pay.ui2.PayType;

@RunWith(RobolectricTestRunner.class)
public class VirtualWalletCreateOrChangePinActivityTest {
    /**
     * Each test assigns this, directly or through signedInWithPin, so that stop can shut it down.
     * It stays null if a test fails before starting it, which is why stop checks for null.
     */
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        // Runs even when no stub was started, so process state from a failed test does not leak
        // into the next one.
        StandIn.endProcess();
    }

    @Test
    public void newUserCreatesPinFromTheHomeAndSeesTheWallet() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        MainActivity home = StandIn.openHome(stub);
        // Without a PIN the home's wallet card offers to create one; its dialog starts the PIN screen.
        // The home may put a new card in place while it loads, so the card on screen is tapped
        // again until the PIN screen starts.
        Intent[] next = new Intent[1];
        // The lambda is polled repeatedly. Returning false at any step that is not ready makes the
        // next round repeat the whole tap sequence on the card that is then on screen.
        assertTrue(waitFor(() -> {
            Fragment discover = StandIn.find(home.getSupportFragmentManager(), DiscoverVirtualWalletFragment.class);
            // The tap is only tried once the card is resumed and its button is laid out with a
            // size, since a touch on a zero-size view would not land.
            if (discover == null || !discover.isResumed() || !seen(discover.requireView().findViewById(R.id.primaryButton))) return false;
            try {
                Touch.touch(discover.requireView().findViewById(R.id.primaryButton));
            } catch (AssertionError replacedMeanwhile) {
                return false;
            }
            Fragment dialog = StandIn.find(home.getSupportFragmentManager(), VirtualWalletBottomDialogFragment.class);
            // The dialog may not be up yet right after the tap. In that case this round only
            // drains started intents, and a later round taps again.
            if (dialog != null && dialog.getView() != null && seen(dialog.requireView().findViewById(R.id.doneButton))) {
                Touch.touch(dialog.requireView().findViewById(R.id.doneButton));
            }
            // Pulls started intents until one names VirtualWalletCreateOrChangePinActivity and
            // drops the others. next is a one-element array so the lambda can store the intent.
            for (Intent i; next[0] == null && (i = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(VirtualWalletCreateOrChangePinActivity.class.getName())) next[0] = i;
            }
            return next[0] != null;
        }));
        // Robolectric does not launch started activities itself, so the captured intent, with its
        // extras, is built into the PIN activity by hand.
        VirtualWalletCreateOrChangePinActivity pin = Robolectric.buildActivity(VirtualWalletCreateOrChangePinActivity.class, next[0]).setup().get();
        assertTrue(waitFor(() -> StandIn.find(pin.getSupportFragmentManager(), VirtualWalletCreatePinFragment.class) != null));
        View form = StandIn.find(pin.getSupportFragmentManager(), VirtualWalletCreatePinFragment.class).requireView();
        // Each id names a field layout whose input is tv_pin. The PIN and its confirmation are
        // given the same four digits so that they match.
        type(form, R.id.et_pin, R.id.tv_pin, "2580");
        type(form, R.id.et_confirm_pin, R.id.tv_pin, "2580");
        Touch.touch(form.findViewById(R.id.button));

        // The result sheet shows only after the create call returns, so by then the stub's user
        // already holds the new PIN.
        assertTrue(waitFor(() -> StandIn.find(pin.getSupportFragmentManager(), VirtualWalletPinResultBottomDialogFragment.class) != null));
        assertEquals("2580", user.password);
        // The refreshed account has a PIN: the home's wallet card becomes the wallet with its balance.
        assertTrue(waitFor(() -> StandIn.find(home.getSupportFragmentManager(), WalletFeaturesFragment.class) != null));
        TextView balance = StandIn.find(home.getSupportFragmentManager(), WalletFeaturesFragment.class)
                .requireView().findViewById(R.id.tv_balance);
        // The balance text is filled asynchronously after the card appears, so it is polled
        // instead of read at once.
        assertTrue(waitFor(() -> balance.getText().length() > 0));
    }

    @Test
    public void pinMadeForAnAgentWithdrawalOpensItOnce() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        MainActivity home = StandIn.openHome(stub);
        // The withdraw screen's agent option starts this intent; its introduction's button finds no
        // PIN and offers to make one, for the withdrawal.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                PayActivity.Companion.newIntent(home, PayType.AGENT_WITHDRAWAL)).setup().get();
        // shown returns the fragment's view, or null while that fragment is not displayed in pay.
        assertTrue(waitFor(() -> shown(pay, WithdrawTutorialFragment.class) != null));
        Touch.touch(shown(pay, WithdrawTutorialFragment.class).findViewById(R.id.btnGetCode));
        assertTrue(waitFor(() -> shown(pay, VirtualWalletBottomDialogFragment.class) != null));
        Touch.touch(shown(pay, VirtualWalletBottomDialogFragment.class).findViewById(R.id.doneButton));
        assertTrue(waitFor(() -> shown(pay, VirtualWalletCreatePinFragment.class) != null));
        View form = shown(pay, VirtualWalletCreatePinFragment.class);
        type(form, R.id.et_pin, R.id.tv_pin, "2580");
        type(form, R.id.et_confirm_pin, R.id.tv_pin, "2580");
        Touch.touch(form.findViewById(R.id.button));
        assertTrue(waitFor(() -> shown(pay, VirtualWalletPinResultBottomDialogFragment.class) != null));
        // Drains the queue so the count below only sees intents started after the result button is
        // tapped.
        while (shadowOf(pay).getNextStartedActivity() != null) { } // what the home started before
        // The result's button goes on to the agents, once.
        Touch.touch(shown(pay, VirtualWalletPinResultBottomDialogFragment.class).findViewById(R.id.actionButton));
        // The button finishes PayActivity once it has started the next screen, so finishing marks
        // the point where every intent is queued.
        assertTrue(waitFor(pay::isFinishing));
        int agents = 0;
        // Counts each intent for SelectPayBeneficiaryActivity. A count of two would mean the agent
        // list was opened twice.
        for (Intent i; (i = shadowOf(pay).getNextStartedActivity()) != null; ) {
            if (SelectPayBeneficiaryActivity.class.getName().equals(i.getComponent().getClassName())) agents++;
        }
        assertEquals(1, agents);
    }

    @Test
    public void pinIsChangedWithTheOldOne() throws Exception {
        // With a PIN already known to the app, the activity opens the change form instead of the
        // create form.
        State.User user = signedInWithPin("2580");
        GartaRaApplication app = (GartaRaApplication) RuntimeEnvironment.getApplication();
        // The account tab's wallet row (MyAccountFragment.openVirtualWalletPin) starts this intent.
        VirtualWalletCreateOrChangePinActivity pin = Robolectric.buildActivity(VirtualWalletCreateOrChangePinActivity.class,
                VirtualWalletCreateOrChangePinActivity.Companion.createIntent(app)).setup().get();
        assertTrue(waitFor(() -> StandIn.find(pin.getSupportFragmentManager(), VirtualWalletChangePinFragment.class) != null));
        View form = StandIn.find(pin.getSupportFragmentManager(), VirtualWalletChangePinFragment.class).requireView();
        // The current PIN must equal the stub's stored password, here 2580, for the change to go
        // through.
        type(form, R.id.currentPin, R.id.pin_view, "2580");
        type(form, R.id.newPin, R.id.pin_view, "1397");
        type(form, R.id.confirmPin, R.id.pin_view, "1397");
        Touch.touch(form.findViewById(R.id.btnSubmitPin));

        assertTrue(waitFor(() -> StandIn.find(pin.getSupportFragmentManager(), VirtualWalletChangePinResultFragment.class) != null));
        // Reading user.password after the result fragment appears confirms that the stub saved
        // 1397.
        assertEquals("1397", user.password);
    }

    @Test
    public void walletOpensItsServices() throws Exception {
        signedInWithPin("2580");
        // The wallet's features read the stored wallets once, a second after the home opens; the
        // first home stores them, and the home opened again shows the features.
        StandIn.openHome(stub);
        // The second home is the one that reads the stored wallets, so its card is the one checked
        // below.
        MainActivity home = StandIn.openHome(stub);
        // The stand-in's wallet screen: pay, withdraw, send/share and the history as tiles, top-up as its button.
        // The home puts a new wallet card in place while it loads, so the card on screen is read.
        View[] shown = new View[1];
        assertTrue(waitFor(() -> {
            Fragment f = StandIn.find(home.getSupportFragmentManager(), WalletFeaturesFragment.class);
            shown[0] = f == null ? null : f.getView();
            // Four children means all the tiles are in place. The view is re-read from the
            // fragment found each round, not kept from an earlier card that loading has replaced.
            return shown[0] != null && ((ViewGroup) shown[0].findViewById(R.id.widget_layout_container)).getChildCount() == 4;
        }));
        View wallet = shown[0];
        ViewGroup tiles = wallet.findViewById(R.id.widget_layout_container);
        List<View> taps = new ArrayList<>();
        // Each tile's tappable area is its top_up_container. The top-up button is added last,
        // which gives five views in the same order as the list asserted below.
        for (int i = 0; i < tiles.getChildCount(); i++) taps.add(tiles.getChildAt(i).findViewById(R.id.top_up_container));
        taps.add(wallet.findViewById(R.id.btn_top_up));
        List<String> opened = new ArrayList<>();
        while (shadowOf(home).getNextStartedActivity() != null) { } // what the home started before
        for (View tap : taps) {
            assertTrue(waitFor(() -> seen(tap))); // laid out where a finger lands
            Touch.touch(tap, "a wallet tile");
            // Passing null takes the next started intent whatever its class. One intent per tap
            // keeps opened in step with taps.
            opened.add(StandIn.started(home, null).getComponent().getClassName());
        }
        assertEquals(List.of(PayActivity.class.getName(), WithdrawActivity.class.getName(), ShareActivity.class.getName(),
                TransactionsActivity.class.getName(), TopUpLauncherActivity.class.getName()), opened);
    }

    /** A signed-in user whose account has the wallet PIN, as the app has learnt on refreshing the user. */
    private State.User signedInWithPin(String pin) throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        // Setting the PIN on the stub's user gives the account a PIN, but the app only learns of
        // it through the refresh below.
        user.password = pin;
        GartaRaApplication app = (GartaRaApplication) RuntimeEnvironment.getApplication();
        // runBlocking calls the suspending refreshUser from Java by passing it the continuation,
        // and blocks until it returns. The app's stored user therefore has the PIN before any
        // screen opens.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.authManager.getInteractor().refreshUser(cont));
        return user;
    }

    /** Shown with a size, where a finger can land. */
    private static boolean seen(View v) {
        // isShown alone is also true for a view that is not yet laid out, so a zero width or
        // height is rejected as well.
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }

    private static void type(View form, int field, int input, String text) {
        ((TextView) form.findViewById(field).findViewById(input)).setText(text);
        // Idling the main looper runs the work posted by the text change, such as validation and
        // enabling buttons, before the next field is filled or a button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
