package com.gartara.presentation.ui.main.contents.myaccount.transactions;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.main.contents.myaccount.transactions.personal.PersonalTransactionsFragment;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;
import backend.State;

@RunWith(RobolectricTestRunner.class)
public class TransactionsActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void personalWalletOpensTheTransactionListWhichAsksForPendingTransactions() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        stub.state().addWallet(user, "UGX wallet", "ugx", "standard", true);
        // The home stores the user's wallets, which the transactions screen reads to pick its list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        stub.state().cities.put("ug/kla", stub.state().cities.get("ug/kampala"));
        Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "", "", false)).setup();
        for (int i = 0; i < 200 && stub.calls().stream().noneMatch(c -> c.path.equals("/wallets")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int before = stub.calls().size();
        // Opened as the home's wallet widget opens it; the list first pages the pending transactions.
        TransactionsActivity activity = Robolectric.buildActivity(TransactionsActivity.class,
                TransactionsActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Fragment list = null;
        boolean asked = false;
        for (int i = 0; i < 200 && !(asked && list != null && list.isResumed()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = find(activity.getSupportFragmentManager(), PersonalTransactionsFragment.class);
            asked = stub.calls().subList(before, stub.calls().size()).stream().anyMatch(c -> c.path.equals("/v1/transactions/pending"));
        }
        assertTrue(list != null && list.isResumed());
        assertTrue(asked);
    }

    static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
