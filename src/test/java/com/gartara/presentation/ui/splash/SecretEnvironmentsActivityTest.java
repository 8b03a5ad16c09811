package com.gartara.presentation.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getChildCount() < 3 || list.getChildAt(0).findViewById(app.R.id.name) == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = StandIn.find(activity.getWindow().getDecorView(), RecyclerView.class);
        }
        assertNotNull(list);

        // Rows are Staging, Preview, Production. The tap's action runs on the main looper, which is
        // not run after it: the saved result restarts the app through Runtime.exit. Once posted, it
        // is left unrun.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String stored = null;
        for (int i = 0; i < 100 && !"Staging".equals(stored); i++) {
            Thread.sleep(50);
            stored = StandIn.read(BackendStub.KEY_ENVIRONMENT_TYPE);
        }
        assertEquals("Staging", stored);
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(50);
    }
}
