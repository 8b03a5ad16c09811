package com.gartara.presentation.ui.pay.fragment.withdrawoptions;

import static org.junit.Assert.assertEquals;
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
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment;
import com.gartara.presentation.ui.splash.StandIn;
import com.gartara.syberel.presentation.account.AccountDetailsFragment;
import com.gartara.syberel.presentation.amount.AmountFragment;
import com.gartara.syberel.presentation.banks.BanksListFragment;
import com.gartara.syberel.presentation.confirmation.ConfirmationFragment;
import com.gartara.syberel.presentation.main.EvdeVanActivity;
import com.gartara.syberel.presentation.result.ResultFragment;
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem;
import com.gartara.wallet_to_mobile_money.ui.main.WalletToMobileMoneyActivity;
import com.gartara.wallet_to_mobile_money.ui.recipient.RecipientFragment;

import java.time.Duration;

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
import com.gartara.domain.entity.withdraw.WithdrawOption;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void bankTransferIsRecordedAndDebitsTheWallet() throws Exception {
        RecyclerView bankList = openBanks(100_000);
        State.User user = stub.state().user("256", "700000001");
        State.Wallet wallet = stub.state().wallet(user, "UGX");
        user.password = "1234";
        bankList.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        View account = find(evdeVan.getSupportFragmentManager(), AccountDetailsFragment.class).getView();
        ((TextView) account.findViewById(R.id.agent_id_input)).setText("Ada Lovelace");
        ((TextView) account.findViewById(R.id.account_number_input)).setText("0123456789");
        account.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> stub.calls().stream().anyMatch(c -> c.path.equals("/v2/transaction-limits")));
        View amount = find(evdeVan.getSupportFragmentManager(), AmountFragment.class).getView();
        ((TextView) amount.findViewById(R.id.input_amount)).setText("20000");
        idle();
        amount.findViewById(R.id.ok_button).performClick();
        waitFor(() -> stub.calls().stream().anyMatch(c -> c.path.equals("/users/transfer-fees")));
        View confirmation = find(evdeVan.getSupportFragmentManager(), ConfirmationFragment.class).getView();
        confirmation.findViewById(R.id.confirm_button).performClick();
        idle();
        View pin = find(evdeVan.getSupportFragmentManager(), VirtualWalletConfirmPinBottomDialogFragment.class).getView();
        ((TextView) pin.findViewById(R.id.pinView)).setText("1234");
        idle();
        pin.findViewById(R.id.btnAction).performClick();
        waitFor(() -> wallet.balance < 100_000);
        backend.Call withdrawal = stub.calls().stream().filter(c -> c.path.equals("/v1/withdrawals")).findFirst().get();
        assertEquals("1", withdrawal.string("withdrawal", "destination", "bank_account", "bank_id"));
        assertEquals("0123456789", withdrawal.string("withdrawal", "destination", "bank_account", "account_number"));
        assertEquals(100_000 - 20_000 - 200, wallet.balance, 0.001);
        waitFor(() -> find(evdeVan.getSupportFragmentManager(), ResultFragment.class) != null);
        assertTrue(find(evdeVan.getSupportFragmentManager(), ResultFragment.class).isResumed());
    }

    @Test
    public void mobileMoneyOptionChecksTheRecipientAndAsksForTheAmount() throws Exception {
        Intent next = tapOption(openWithdraw(100_000), WithdrawOption.MobileMoneyWithdraw.INSTANCE);
        assertEquals(WalletToMobileMoneyActivity.class.getName(), next.getComponent().getClassName());
        State.User friend = stub.state().addUser("256", "772123456", "passenger");
        friend.firstName = "Grace";
        friend.lastName = "Hopper";
        WalletToMobileMoneyActivity mobileMoney = Robolectric.buildActivity(WalletToMobileMoneyActivity.class, next).setup().get();
        idle();
        View recipient = find(mobileMoney.getSupportFragmentManager(), RecipientFragment.class).getView();
        BodaPhoneNumberEditTextItem phone = recipient.findViewById(R.id.phone_input);
        phone.setCountryForNameCode("UG");
        phone.setText("772123456");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> stub.calls().stream().anyMatch(c -> c.path.equals("/bank/validate_customer")));
        idle();
        assertTrue(text(recipient).contains("Grace Hopper"));
        recipient.findViewById(R.id.submit_button).performClick();
        idle();
        // The amounts wait for the KYC status (AmountViewModel.isKYCUser), which the stand-in does not serve yet.
        assertTrue(find(mobileMoney.getSupportFragmentManager(), com.gartara.wallet_to_mobile_money.ui.amount.AmountFragment.class).isResumed());
    }

    private void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Lets the app work (main looper, its delays, and the stand-in's threads) until the condition
     * holds, at most 5 s.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private EvdeVanActivity evdeVan;

    /** Taps the bank option on the withdraw screen and returns the bank list of the flow it starts. */
    private RecyclerView openBanks(double balance) throws Exception {
        Intent next = tapOption(openWithdraw(balance), WithdrawOption.BankWithdraw.INSTANCE);
        assertEquals(EvdeVanActivity.class.getName(), next.getComponent().getClassName());
        evdeVan = Robolectric.buildActivity(EvdeVanActivity.class, next).setup().get();
        RecyclerView bankList = null;
        for (int i = 0; i < 100 && (bankList == null || bankList.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            BanksListFragment banks = find(evdeVan.getSupportFragmentManager(), BanksListFragment.class);
            if (banks != null && banks.getView() != null) bankList = banks.getView().findViewById(R.id.recyclerView);
        }
        return bankList;
    }

    /** Taps the option on the withdraw screen and returns the intent of the screen it starts. */
    private Intent tapOption(WithdrawActivity withdraw, WithdrawOption option) throws InterruptedException {
        RecyclerView list = withdraw.findViewById(R.id.withdrawOptionsList);
        WithdrawMenuItem found = null;
        int position = 0;
        WithdrawFeaturesViewModel model = new ViewModelProvider(withdraw).get(WithdrawFeaturesViewModel.class);
        for (WithdrawMenuItem item : model.getOptions().getValue()) {
            if (item.getOption() == option) found = item;
            if (found == null) position++;
        }
        assertTrue("the stand-in offers " + option + " in UG", found != null);
        while (shadowOf(withdraw).getNextStartedActivity() != null) {
            // what the home started before (the queue is the process's, not this activity's)
        }
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(withdraw).getNextStartedActivity();
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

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
        stub.state().wallet(user, "UGX").balance = balance;
        // The options come from the city's features, which the home stores from its settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "", "", false)).setup();
        for (int i = 0; i < 200 && stub.calls().stream().noneMatch(c -> c.path.endsWith("settings.json")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The wallet's withdraw tile (VirtualWalletWidget.openWithdraw) starts this intent.
        ActivityController<WithdrawActivity> controller = Robolectric.buildActivity(WithdrawActivity.class,
                WithdrawActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup();
        WithdrawActivity withdraw = controller.get();
        WithdrawFeaturesViewModel model = new ViewModelProvider(withdraw).get(WithdrawFeaturesViewModel.class);
        for (int i = 0; i < 100 && model.getOptions().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(withdraw.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        RecyclerView list = withdraw.findViewById(R.id.withdrawOptionsList);
        assertTrue(list.getAdapter() instanceof WithdrawOptionAdapter);
        assertTrue(model.getOptions().getValue() != null);
        return withdraw;
    }
}
