package com.gartara.airtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.gartara.airtime.presentation.introduction.IntroductionFragment;
import com.gartara.airtime.presentation.main.AirtimeActivity;
import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class AirtimeFlowTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void homeStartsAirtimeOnItsIntroduction() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "", "", false)).setup().get();
        main.startTripFlow();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AirtimeActivity.class.getName(), started.getComponent().getClassName());

        AirtimeActivity airtime = Robolectric.buildActivity(AirtimeActivity.class, started).setup().get();
        boolean intro = false;
        for (int i = 0; i < 100 && !intro; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : airtime.getSupportFragmentManager().getFragments()) {
                intro |= f instanceof IntroductionFragment && f.isResumed();
            }
        }
        assertTrue(intro);
    }
}
