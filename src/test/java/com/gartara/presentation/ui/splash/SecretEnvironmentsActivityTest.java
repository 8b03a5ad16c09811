package com.gartara.presentation.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartara.auth.presentation.AuthActivity;
import com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class SecretEnvironmentsActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void fiveTapsOnTheWelcomeOpenThePickerAndChoosingAnEnvironmentStoresIt() throws Exception {
        stub = StandIn.start();
        AuthActivity welcome = StandIn.openWelcome();
        // Every fifth tap on the welcome's header opens the picker.
        View header = welcome.findViewById(com.gartara.auth.R.id.ivHeaderFill);
        for (int i = 0; i < 4; i++) header.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        header.performClick();
        SecretEnvironmentsActivity activity = StandIn.next(welcome, SecretEnvironmentsActivity.class);

        // The list shows placeholder rows while the environments load on the io thread.
        RecyclerView[] rows = new RecyclerView[1];
        assertTrue(StandIn.waitFor(() -> (rows[0] = StandIn.find(activity.getWindow().getDecorView(), RecyclerView.class)) != null
                && rows[0].getChildCount() >= 3 && rows[0].getChildAt(0).findViewById(app.R.id.name) != null));
        RecyclerView list = rows[0];

        // Rows are Staging, Preview, Production. The tap's action runs on the main looper, which is
        // not run after it: the saved result restarts the app through Runtime.exit. Once posted, it
        // is left unrun.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // So the waits here leave the main looper alone (two minutes at most, as StandIn.waitFor).
        long end = System.nanoTime() + java.util.concurrent.TimeUnit.MINUTES.toNanos(2);
        String stored = null;
        while (!"Staging".equals(stored = StandIn.read(BackendStub.KEY_ENVIRONMENT_TYPE)) && System.nanoTime() < end) Thread.sleep(50);
        assertEquals("Staging", stored);
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.nanoTime() < end) Thread.sleep(50);
    }
}
