package com.gartara.presentation.ui.services.send;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.services.send.fragments.selectplace.NewSendSelectPlaceFragment;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class SendFlowTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void sendStartsOnPickingThePlace() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The home loads the city's settings, which the send flow reads.
        Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "", "", false)).setup();
        waitFor(() -> stub.calls().stream().anyMatch(c -> c.path.endsWith("settings.json")));

        NewSendActivity send = Robolectric.buildActivity(NewSendActivity.class,
                NewSendActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager()) != null));
    }

    private static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    private static Fragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof NewSendSelectPlaceFragment && f.isResumed()) return f;
            Fragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }
}
