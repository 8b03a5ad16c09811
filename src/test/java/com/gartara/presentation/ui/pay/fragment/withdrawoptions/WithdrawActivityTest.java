package com.gartara.presentation.ui.pay.fragment.withdrawoptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.splash.StandIn;
import com.gartara.syberel.presentation.banks.BanksListFragment;
import com.gartara.syberel.presentation.main.EvdeVanActivity;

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
    public void walletWithdrawTileLoadsTheWithdrawOptions() throws Exception {
        openWithdraw();
    }

    @Test
    public void bankOptionShowsTheBanksOfTheUsersCountry() throws Exception {
        WithdrawActivity withdraw = openWithdraw();
        RecyclerView list = withdraw.findViewById(R.id.withdrawOptionsList);
        WithdrawMenuItem bank = null;
        int position = 0;
        WithdrawFeaturesViewModel model = new ViewModelProvider(withdraw).get(WithdrawFeaturesViewModel.class);
        for (WithdrawMenuItem item : model.getOptions().getValue()) {
            if (item.getOption() == WithdrawOption.BankWithdraw.INSTANCE) bank = item;
            if (bank == null) position++;
        }
        assertTrue("the stand-in offers a bank withdrawal in UG", bank != null);
        while (shadowOf(withdraw).getNextStartedActivity() != null) {
            // what the home started before (the queue is the process's, not this activity's)
        }
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(EvdeVanActivity.class.getName(), next.getComponent().getClassName());

        EvdeVanActivity evdeVan = Robolectric.buildActivity(EvdeVanActivity.class, next).setup().get();
        BanksListFragment banks = null;
        RecyclerView bankList = null;
        for (int i = 0; i < 100 && (bankList == null || bankList.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            banks = find(evdeVan.getSupportFragmentManager(), BanksListFragment.class);
            if (banks != null && banks.getView() != null) bankList = banks.getView().findViewById(R.id.recyclerView);
        }
        assertTrue(stub.calls().stream().anyMatch(c -> c.path.equals("/banks")));
        assertEquals(3, bankList.getAdapter().getItemCount());
        bankList.measure(0, 0);
        bankList.layout(0, 0, 1080, 1920);
        assertTrue(text(bankList.findViewHolderForAdapterPosition(0).itemView).contains("Stanbic Bank"));
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    private static String text(android.view.View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(text(group.getChildAt(i))).append(' ');
        }
        return out.toString();
    }

    private WithdrawActivity openWithdraw() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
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
