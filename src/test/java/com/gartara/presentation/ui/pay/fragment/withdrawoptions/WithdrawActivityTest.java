package com.gartara.presentation.ui.pay.fragment.withdrawoptions;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.splash.StandIn;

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
import backend.BackendStub;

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
    }
}
