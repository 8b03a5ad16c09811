package com.gartara.presentation.ui.pay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.pay.fragment.payservices.PayServicesFragment;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import backend.BackendStub;
import pay.ui2.PayType;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void walletPayTileListsThePayServices() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        // The services come from the city's features (P2P gives "Share"), which the home stores
        // from its settings.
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
        // The wallet's pay tile (VirtualWalletWidget.openPay) starts this intent.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                PayActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), PayType.PAY)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = null;
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayServicesFragment) shown = f;
        }
        assertTrue(shown != null && shown.isResumed());
        RecyclerView services = shown.requireView().findViewById(R.id.recyclerview_services);
        for (int i = 0; i < 100 && services.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(services.getAdapter().getItemCount() > 0);
    }
}
