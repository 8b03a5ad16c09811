/*
 * Exercises the wallet's withdraw options under Robolectric against a BackendStub. The tests cover
 * a bank transfer through EvdeVanActivity, a mobile money withdrawal and an other-amount case
 * through WalletToMobileMoneyActivity, and an agent withdrawal through PayActivity and
 * SelectPayBeneficiaryActivity. Every test begins with openWithdraw, which signs in, sets the UGX
 * balance and opens the home and WithdrawActivity. tapOption then touches one option's card and
 * returns the intent it started, which the test builds into the next activity. Steps poll with
 * until or waitFor, and the tests end by reading the stub's recorded calls and wallet balance; the
 * bank test also moves the default time zone, which stop restores.
 */
package com.gartara.presentation.ui.pay.fragment.withdrawoptions;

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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.app.application.GartaRaApplication;
import com.gartara.presentation.ui.pay.PayActivity;
import com.gartara.presentation.ui.pay.SelectPayBeneficiaryActivity;
import com.gartara.presentation.ui.pay.fragment.amount.EnterWithdrawAmountFragment;
import com.gartara.presentation.ui.pay.fragment.confirmation.WithdrawConfirmationFragment;
import com.gartara.presentation.ui.pay.fragment.result.PayResultFragment;
import com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByGeoFragment;
import com.gartara.presentation.ui.pay.fragment.tutorial.WithdrawTutorialFragment;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment;
import com.gartara.presentation.ui.splash.StandIn;
import com.gartara.syberel.presentation.account.AccountDetailsFragment;
import com.gartara.syberel.presentation.amount.AmountFragment;
import com.gartara.syberel.presentation.banks.BanksListFragment;
import com.gartara.syberel.presentation.businesshours.BusinessHoursBottomSheetFragment;
import com.gartara.syberel.presentation.confirmation.ConfirmationFragment;
import com.gartara.syberel.presentation.main.EvdeVanActivity;
import com.gartara.syberel.presentation.result.ResultFragment;
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;
import com.gartara.wallet_to_mobile_money.ui.amount.otheramount.OtherAmountBottomDialogFragment;
import com.gartara.wallet_to_mobile_money.ui.main.WalletToMobileMoneyActivity;
import com.gartara.wallet_to_mobile_money.ui.recipient.RecipientFragment;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.R;
import app.withdraw.WithdrawFeaturesViewModel;
import app.withdraw.WithdrawOptionAdapter;
import app.withdraw2.WithdrawMenuItem;
import backend.BackendStub;
import backend.State;
import device.Touch;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.gartara.domain.entity.withdraw.WithdrawOption;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        // The stub is null when setup failed before StandIn.start returned; the process state and
        // the time zone are reset regardless.
        if (stub != null) stub.stop();
        StandIn.endProcess();
        // Restores the default zone captured when this test instance was built, undoing the shift
        // the bank test makes for its business-hours check.
        TimeZone.setDefault(zone);
    }

    /**
     * JUnit builds a new instance per test, and field initializers run at construction wherever
     * they appear in the class, so this holds the default zone from before the test changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Test
    public void bankTransferIsRecordedAndDebitsTheWallet() throws Exception {
        // openBanks sets both stub and evdeVan, which the single-argument shown helper reads.
        RecyclerView bankList = openBanks(100_000);
        State.User user = stub.state().user("256", "700000001");
        // The wallet object is kept so later checks can poll its balance as the flow debits it.
        State.Wallet wallet = stub.state().wallet(user, "UGX");
        // The wallet PIN is set on the stub's user; the PIN dialog below types the same digits.
        user.password = "1234";
        Touch.touch(bankList.findViewHolderForAdapterPosition(0).itemView, "the first bank");
        assertTrue(until(() -> shown(AccountDetailsFragment.class) != null));
        View account = shown(AccountDetailsFragment.class);
        ((TextView) account.findViewById(R.id.agent_id_input)).setText("Ada Lovelace");
        ((TextView) account.findViewById(R.id.account_number_input)).setText("0123456789");
        Touch.touch(account.findViewById(R.id.confirm_button));
        // Waits both for the limits request to reach the stub and for the amount screen, since the
        // amount is validated against those limits.
        assertTrue(until(() -> stub.calls().stream().anyMatch(c -> c.path.equals("/v2/transaction-limits"))
                && shown(AmountFragment.class) != null));
        View amount = shown(AmountFragment.class);
        // Continue is off until an amount is typed.
        assertFalse(amount.findViewById(R.id.ok_button).isEnabled());
        // The amount is typed once the limits (their range shows) and the wallet (its currency
        // shows) have come back, as it is checked against both when typed.
        assertTrue(until(() -> amount.findViewById(R.id.tv_envelope_type_label).isShown()
                && "UGX".contentEquals(((TextView) amount.findViewById(R.id.tv_bank)).getText())));
        ((TextView) amount.findViewById(R.id.input_amount)).setText("20000");
        assertTrue(until(() -> amount.findViewById(R.id.ok_button).isEnabled()));
        // Cleared, the field holds no amount to go on with: Continue is off again.
        ((TextView) amount.findViewById(R.id.input_amount)).setText("");
        // No wait precedes this check, so clearing the field must turn Continue off at once.
        assertFalse(amount.findViewById(R.id.ok_button).isEnabled());
        ((TextView) amount.findViewById(R.id.input_amount)).setText("20000");
        assertTrue(until(() -> amount.findViewById(R.id.ok_button).isEnabled()));
        // The transfer is made at 22:00 on the device's clock, outside the business hours.
        int hour = LocalTime.now(ZoneOffset.UTC).getHour();
        // Picks the whole-hour offset that makes local time 22:xx. At 10 UTC, (22-10+36)%24-12 =
        // -12, and 10-12 = -2 wraps to 22; at 3 UTC, 55%24-12 = -5, and 3-5 wraps to 22. Adding 36
        // keeps the dividend positive, and subtracting 12 keeps the offset between -12 and +11.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((22 - hour + 36) % 24 - 12)));
        Touch.touch(amount.findViewById(R.id.ok_button));
        // The confirmation is touched only once the transfer-fees request has been made and its
        // confirm button is visible.
        assertTrue(until(() -> stub.calls().stream().anyMatch(c -> c.path.equals("/users/transfer-fees"))
                && shown(ConfirmationFragment.class) != null && shown(ConfirmationFragment.class).findViewById(R.id.confirm_button).isShown()));
        View confirmation = shown(ConfirmationFragment.class);
        Touch.touch(confirmation.findViewById(R.id.confirm_button));
        assertTrue(until(() -> shown(VirtualWalletConfirmPinBottomDialogFragment.class) != null));
        View pin = shown(VirtualWalletConfirmPinBottomDialogFragment.class);
        ((TextView) pin.findViewById(R.id.pinView)).setText("1234");
        assertTrue(until(() -> pin.findViewById(R.id.btnAction).isEnabled()));
        Touch.touch(pin.findViewById(R.id.btnAction));
        // Polls the live wallet object until the debit has landed.
        assertTrue(until(() -> wallet.balance < 100_000));
        // Reads the first recorded /v1/withdrawals request by its nested keys withdrawal,
        // destination, bank_account.
        backend.Call withdrawal = stub.calls().stream().filter(c -> c.path.equals("/v1/withdrawals")).findFirst().get();
        assertEquals("1", withdrawal.string("withdrawal", "destination", "bank_account", "bank_id"));
        assertEquals("0123456789", withdrawal.string("withdrawal", "destination", "bank_account", "account_number"));
        // The balance drops by the 20,000 typed plus 200 more, so 100,000 ends at 79,800.
        assertEquals(100_000 - 20_000 - 200, wallet.balance, 0.001);
        // Outside the business hours the result offers them: its button opens the sheet of the days.
        assertTrue(until(() -> shown(ResultFragment.class) != null && shown(ResultFragment.class).findViewById(R.id.menu_button).isShown()));
        Touch.touch(shown(ResultFragment.class).findViewById(R.id.menu_button));
        assertTrue(until(() -> shown(BusinessHoursBottomSheetFragment.class) != null));
        ViewGroup days = shown(BusinessHoursBottomSheetFragment.class).findViewById(R.id.table);
        // Five title strings, in the order the sheet's table must list its rows; the count check
        // below guards the index loop.
        int[] titles = {R.string.h, R.string.j, R.string.k, R.string.i, R.string.g};
        assertEquals(titles.length, days.getChildCount());
        // Each row's text is trimmed because text() appends a space after every child of a group.
        for (int i = 0; i < titles.length; i++) assertEquals(evdeVan.getString(titles[i]), text(days.getChildAt(i)).trim());
    }

    @Test
    public void mobileMoneyWithdrawalIsSentToTheCheckedNumberAndDebitsTheWallet() throws Exception {
        // The option's tap must start WalletToMobileMoneyActivity; its intent is built into the
        // activity below.
        Intent next = tapOption(openWithdraw(100_000), WithdrawOption.MobileMoneyWithdraw.INSTANCE);
        assertEquals(WalletToMobileMoneyActivity.class.getName(), next.getComponent().getClassName());
        State.User user = stub.state().user("256", "700000001");
        State.Wallet wallet = stub.state().wallet(user, "UGX");
        user.password = "1234";
        // A user with this number and name is added to the stub, so the recipient check can answer
        // with "Grace Hopper".
        State.User friend = stub.state().addUser("256", "772123456", "passenger");
        friend.firstName = "Grace";
        friend.lastName = "Hopper";
        WalletToMobileMoneyActivity mobileMoney = Robolectric.buildActivity(WalletToMobileMoneyActivity.class, next).setup().get();
        assertTrue(until(() -> shown(mobileMoney, RecipientFragment.class) != null));
        View recipient = shown(mobileMoney, RecipientFragment.class);
        // The number's country starts on the user's own (Uganda).
        assertEquals("UG", ((BodaPhoneNumberEditTextItem) recipient.findViewById(R.id.phone_input)).getCountryISOCode());
        ((TextView) recipient.findViewById(R.id.phoneEditText)).setText("772123456");
        // The number is checked once the typing pauses: the check's answer names the recipient.
        assertTrue(until(() -> text(recipient).contains("Grace Hopper")));
        Touch.touch(recipient.findViewById(R.id.submit_button));
        // The amounts: the wallet, its limits and the suggestions load; a tile, then continue.
        assertTrue(until(() -> shown(mobileMoney, com.gartara.wallet_to_mobile_money.ui.amount.AmountFragment.class) != null
                && text(shown(mobileMoney, com.gartara.wallet_to_mobile_money.ui.amount.AmountFragment.class)).contains("UGX 20,000")));
        View amount = shown(mobileMoney, com.gartara.wallet_to_mobile_money.ui.amount.AmountFragment.class);
        // Touches the suggestion tile labelled "UGX 20,000" once the wait has seen it, then waits
        // for the secondary button to turn on.
        Touch.touchText(amount, "UGX 20,000");
        assertTrue(until(() -> amount.findViewById(R.id.secondary_button).isEnabled()));
        Touch.touch(amount.findViewById(R.id.secondary_button));
        confirmWithPin(mobileMoney);
        // Its message is shown as it is: one with blanks to fill showed them raw.
        assertFalse(text(shown(mobileMoney, com.gartara.wallet_to_mobile_money.ui.result.ResultFragment.class)).contains("%"));
        backend.Call withdrawal = stub.calls().stream().filter(c -> c.path.equals("/v1/withdrawals")).findFirst().get();
        // The msisdn joins the country code 256 with the typed 772123456.
        assertEquals("256772123456", withdrawal.string("destination", "mobile_money", "msisdn"));
        // As in the bank case, 20,000 plus 200 leaves 79,800.
        assertEquals(100_000 - 20_000 - 200, wallet.balance, 0.001);
    }

    @Test
    public void otherAmountBelowTheLimitIsRefusedAndOneWithinItReachesTheResult() throws Exception {
        Intent next = tapOption(openWithdraw(100_000), WithdrawOption.MobileMoneyWithdraw.INSTANCE);
        // The PIN is set before the mobile money activity is built, so it is in place when the
        // dialog asks for it.
        stub.state().user("256", "700000001").password = "1234";
        WalletToMobileMoneyActivity mobileMoney = Robolectric.buildActivity(WalletToMobileMoneyActivity.class, next).setup().get();
        assertTrue(until(() -> shown(mobileMoney, RecipientFragment.class) != null));
        View recipient = shown(mobileMoney, RecipientFragment.class);
        // A subscriber of the network without an account in the app (the stand-in's data set).
        ((TextView) recipient.findViewById(R.id.phoneEditText)).setText("772123456");
        assertTrue(until(() -> text(recipient).contains("Sarah Nakato")));
        Touch.touch(recipient.findViewById(R.id.submit_button));
        // Shortens the fully qualified AmountFragment, whose simple name is taken by the imported
        // EvdeVan one.
        Class<com.gartara.wallet_to_mobile_money.ui.amount.AmountFragment> amounts = com.gartara.wallet_to_mobile_money.ui.amount.AmountFragment.class;
        assertTrue(until(() -> shown(mobileMoney, amounts) != null && text(shown(mobileMoney, amounts)).contains("Other amount")));
        Touch.touchText(shown(mobileMoney, amounts), "Other amount");
        // The dialog shows the limits once they load; an amount below them leaves its button off.
        assertTrue(until(() -> shown(mobileMoney, OtherAmountBottomDialogFragment.class) != null
                && text(shown(mobileMoney, OtherAmountBottomDialogFragment.class)).contains("5,000,000")));
        View other = shown(mobileMoney, OtherAmountBottomDialogFragment.class);
        // Continue on the empty field does nothing: the sheet stays open.
        Touch.touch(other.findViewById(R.id.amount_input_submit_button));
        assertTrue(shown(mobileMoney, OtherAmountBottomDialogFragment.class) != null);
        ((TextView) other.findViewById(R.id.amount_input)).setText("2000");
        // 2,000 falls below the limits the sheet showed, so Continue stays off.
        assertFalse(other.findViewById(R.id.amount_input_submit_button).isEnabled());
        ((TextView) other.findViewById(R.id.amount_input)).setText("7500");
        View submit = other.findViewById(R.id.amount_input_submit_button);
        // The enabled state is read with no wait, so typing 7,500 must enable the button at once.
        assertTrue(submit.isEnabled());
        Touch.touch(submit);
        // After the sheet closes the amount screen is read again; the wait below needs its text to
        // show "UGX 7,500".
        View amount = shown(mobileMoney, amounts);
        assertTrue(until(() -> text(amount).contains("UGX 7,500") && amount.findViewById(R.id.secondary_button).isEnabled()));
        Touch.touch(amount.findViewById(R.id.secondary_button));
        confirmWithPin(mobileMoney);
        // The amount sent is exactly the 7,500 typed in the sheet.
        assertEquals(7500.0, stub.calls().stream().filter(c -> c.path.equals("/v1/withdrawals")).findFirst().get().number("amount"), 0.001);
    }

    @Test
    public void agentWithdrawalFromItsIntroductionIsPaidToTheAgentAndDebitsTheWallet() throws Exception {
        WithdrawActivity withdraw = openWithdraw(100_000);
        State.User user = stub.state().user("256", "700000001");
        user.password = "1234"; // the wallet PIN (has_password), which the app learns on refreshing the account
        GartaRaApplication app = (GartaRaApplication) RuntimeEnvironment.getApplication();
        // Blocks until the refresh finishes, so the app knows a PIN exists before the agent flow
        // asks for it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.authManager.getInteractor().refreshUser(cont));
        // The device location is set before the agent search, since that screen lists the nearest
        // agents.
        StandIn.location(0.3476, 32.5825);
        // The agent option's intent is built straight into a PayActivity.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, tapOption(withdraw, WithdrawOption.AgentWithdraw.INSTANCE)).setup().get();
        assertTrue(until(() -> shown(pay, WithdrawTutorialFragment.class) != null));
        Touch.touch(shown(pay, WithdrawTutorialFragment.class).findViewById(R.id.btnGetCode));
        SelectPayBeneficiaryActivity select = Robolectric.buildActivity(SelectPayBeneficiaryActivity.class,
                StandIn.started(pay, SelectPayBeneficiaryActivity.class)).setup().get();
        // The nearest agents; the chosen one is checked with the stand-in before the amount.
        assertTrue(until(() -> shown(select, SelectPayBeneficiaryByGeoFragment.class) != null
                && text(shown(select, SelectPayBeneficiaryByGeoFragment.class)).contains("Yusuf Lule Road")));
        // Touches the agent listed at "Yusuf Lule Road"; the wait that follows holds until the
        // amount screen's text includes "2,000,000".
        Touch.touchText(shown(select, SelectPayBeneficiaryByGeoFragment.class), "Yusuf Lule Road");
        assertTrue(until(() -> shown(select, EnterWithdrawAmountFragment.class) != null
                && text(shown(select, EnterWithdrawAmountFragment.class)).contains("2,000,000")));
        View amount = shown(select, EnterWithdrawAmountFragment.class);
        ((TextView) amount.findViewById(R.id.amount_field)).setText("10000");
        // Continue acts once the fees for the amount have come back too (their tax label shows).
        assertTrue(until(() -> amount.findViewById(R.id.tv_withdrawal_enter_amount_submit).isEnabled()
                && text(amount).contains("Tax amount")));
        Touch.touch(amount.findViewById(R.id.tv_withdrawal_enter_amount_submit));
        assertTrue(until(() -> shown(select, WithdrawConfirmationFragment.class) != null));
        Touch.touch(shown(select, WithdrawConfirmationFragment.class).findViewById(R.id.btn_confirm));
        assertTrue(until(() -> shown(select, VirtualWalletConfirmPinBottomDialogFragment.class) != null));
        View pin = shown(select, VirtualWalletConfirmPinBottomDialogFragment.class);
        ((TextView) pin.findViewById(R.id.pinView)).setText("1234");
        assertTrue(until(() -> pin.findViewById(R.id.btnAction).isEnabled()));
        Touch.touch(pin.findViewById(R.id.btnAction));
        assertTrue(until(() -> shown(select, PayResultFragment.class) != null));
        // An agent withdrawal is recorded as a /transfers request with subtype customer_to_agent,
        // not as a /v1/withdrawals call.
        backend.Call transfer = stub.calls().stream().filter(c -> c.path.equals("/transfers")).findFirst().get();
        assertEquals("customer_to_agent", transfer.string("transfer", "subtype"));
        // The destination wallet's account_id is matched against the stub's partners to name the
        // agent paid.
        assertEquals("Sarah Namubiru", stub.state().partners.stream()
                .filter(p -> p.id.equals(transfer.string("transfer", "destination", "wallet", "account_id"))).findFirst().get().name);
        // Unlike the mobile money case, only the 10,000 typed leaves the balance, giving 90,000.
        assertEquals(100_000 - 10_000, stub.state().wallet(user, "UGX").balance, 0.001);
    }

    /** Confirms the withdrawal once its confirm button (receive_button) shows, the wallet and the
     * fee loaded, then the wallet PIN, to the result. */
    private static void confirmWithPin(WalletToMobileMoneyActivity mobileMoney) throws Exception {
        // confirm[0] is set inside the poll, so after the wait it holds the receive_button that
        // was found shown.
        View[] confirm = new View[1];
        assertTrue(until(() -> shown(mobileMoney, com.gartara.wallet_to_mobile_money.ui.confirmation.ConfirmationFragment.class) != null
                && (confirm[0] = shown(mobileMoney, com.gartara.wallet_to_mobile_money.ui.confirmation.ConfirmationFragment.class)
                .findViewById(R.id.receive_button)).isShown()));
        Touch.touch(confirm[0]);
        assertTrue(until(() -> shown(mobileMoney, VirtualWalletConfirmPinBottomDialogFragment.class) != null));
        View pin = shown(mobileMoney, VirtualWalletConfirmPinBottomDialogFragment.class);
        ((TextView) pin.findViewById(R.id.pinView)).setText("1234");
        assertTrue(until(() -> pin.findViewById(R.id.btnAction).isEnabled()));
        Touch.touch(pin.findViewById(R.id.btnAction));
        // Returns only after the mobile money ResultFragment appears, so callers can read it right
        // away.
        assertTrue(until(() -> shown(mobileMoney, com.gartara.wallet_to_mobile_money.ui.result.ResultFragment.class) != null));
    }

    /** The view of the evde van flow's fragment of the type, once it has one. */
    private View shown(Class<? extends Fragment> type) {
        // Reads the evdeVan field, which is null until openBanks has run.
        return shown(evdeVan, type);
    }

    /** The view of the activity's resumed fragment of the type, once it has one. */
    private static View shown(androidx.fragment.app.FragmentActivity activity, Class<? extends Fragment> type) {
        return StandIn.shown(activity, type);
    }

    /**
     * Set only by openBanks; the single-argument shown helper depends on it.
     */
    private EvdeVanActivity evdeVan;

    /** Taps the bank option on the withdraw screen and returns the bank list of the flow it starts. */
    private RecyclerView openBanks(double balance) throws Exception {
        Intent next = tapOption(openWithdraw(balance), WithdrawOption.BankWithdraw.INSTANCE);
        assertEquals(EvdeVanActivity.class.getName(), next.getComponent().getClassName());
        // The EvdeVan flow is built from the intent the bank option started.
        evdeVan = Robolectric.buildActivity(EvdeVanActivity.class, next).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(until(() -> {
            // The bank list may sit in a child fragment manager, so the recursive find searches
            // nested managers.
            BanksListFragment banks = find(evdeVan.getSupportFragmentManager(), BanksListFragment.class);
            if (banks != null && banks.getView() != null) list[0] = banks.getView().findViewById(R.id.recyclerView);
            // list[0] persists between polls; the wait ends once the list has laid out at least
            // one row, so the caller can touch position 0.
            return list[0] != null && list[0].getChildCount() > 0;
        }));
        return list[0];
    }

    /** Taps the option on the withdraw screen and returns the intent of the screen it starts. */
    private Intent tapOption(WithdrawActivity withdraw, WithdrawOption option) throws InterruptedException {
        RecyclerView list = withdraw.findViewById(R.id.withdrawOptionsList);
        WithdrawMenuItem found = null;
        int position = 0;
        // Returns the WithdrawFeaturesViewModel stored in the activity's ViewModelStore, creating
        // one only if none is there.
        WithdrawFeaturesViewModel model = new ViewModelProvider(withdraw).get(WithdrawFeaturesViewModel.class);
        // position counts the items before the first match and then stops growing, while found
        // ends as the last match: for options [A, B, C] and B, position is 1.
        for (WithdrawMenuItem item : model.getOptions().getValue()) {
            if (item.getOption() == option) found = item;
            if (found == null) position++;
        }
        assertTrue("the stand-in offers " + option + " in UG", found != null);
        // Empties Robolectric's queue of started activities, so the next intent read after the
        // touch is the one this tap started.
        while (shadowOf(withdraw).getNextStartedActivity() != null) {
            // what the home started before (the queue is the process's, not this activity's)
        }
        // Scrolling brings the row into the layout, and the wait below holds until its view holder
        // is bound.
        list.scrollToPosition(position);
        int at = position;
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(at) != null));
        Touch.touch(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_option));
        // Returns the intent the card's touch recorded, for the caller to build into an activity.
        return shadowOf(withdraw).getNextStartedActivity();
    }

    /**
     * Depth-first: each fragment is tested, then its child manager, returning the first instance
     * of the type or null when there is none.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /**
     * A TextView, including subclasses such as EditText and Button, yields its own text; a group
     * joins its children's text, each followed by a space; any other view yields an empty string.
     * A group holding "UGX" and "20,000" gives "UGX 20,000 ".
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(text(group.getChildAt(i))).append(' ');
        }
        return out.toString();
    }

    /** Signs in with the given balance on the main wallet and opens the withdraw screen. */
    private WithdrawActivity openWithdraw(double balance) throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        // The balance is set before the home opens, so the screens that load the wallet see it.
        stub.state().wallet(user, "UGX").balance = balance;
        // The options come from the city's features, which the home stores from its settings.
        StandIn.openHome(stub);
        // The wallet's withdraw tile (VirtualWalletWidget.openWithdraw) starts this intent.
        ActivityController<WithdrawActivity> controller = Robolectric.buildActivity(WithdrawActivity.class,
                WithdrawActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup();
        // setup() above took the activity through create, start and resume.
        WithdrawActivity withdraw = controller.get();
        WithdrawFeaturesViewModel model = new ViewModelProvider(withdraw).get(WithdrawFeaturesViewModel.class);
        // tapOption reads this LiveData to find an option's position, so the value must be filled
        // first.
        assertTrue(waitFor(() -> model.getOptions().getValue() != null));
        assertTrue(withdraw.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        RecyclerView list = withdraw.findViewById(R.id.withdrawOptionsList);
        assertTrue(list.getAdapter() instanceof WithdrawOptionAdapter);
        assertTrue(model.getOptions().getValue() != null);
        return withdraw;
    }
}
