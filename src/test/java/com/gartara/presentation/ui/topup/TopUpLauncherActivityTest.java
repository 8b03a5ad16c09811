package com.gartara.presentation.ui.topup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gartara.presentation.ui.splash.StandIn;
import com.gartara.presentation.ui.topup.creditcard.TopUpFlutterWaveActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class TopUpLauncherActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void cardTabOpensTheCardPaymentForAResult() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        TopUpLauncherActivity launcher = Robolectric.buildActivity(TopUpLauncherActivity.class,
                TopUpLauncherActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();

        launcher.findViewById(R.id.cardTab).findViewById(R.id.containerLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TopUpFlutterWaveActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
