package com.gartara.presentation.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartara.auth.presentation.AuthActivity;
import com.gartara.auth.presentation.SignInTest;
import com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStub;
import backend.Call;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class SecretEnvironmentsActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void fiveTapsOnTheWelcomeOpenThePickerAndChoosingAnEnvironmentSwitchesTheAppToIt() throws Exception {
        stub = StandIn.start();
        AuthActivity welcome = StandIn.openWelcome();
        // Every fifth tap on the welcome's header opens the picker.
        View header = welcome.findViewById(com.gartara.auth.R.id.ivHeaderFill);
        for (int i = 0; i < 4; i++) Touch.touch(header);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        Touch.touch(header);
        SecretEnvironmentsActivity activity = StandIn.next(welcome, SecretEnvironmentsActivity.class);

        // The list shows placeholder rows while the environments load on the io thread.
        RecyclerView[] rows = new RecyclerView[1];
        assertTrue(StandIn.waitFor(() -> (rows[0] = StandIn.find(activity.getWindow().getDecorView(), RecyclerView.class)) != null
                && rows[0].getChildCount() >= 3 && rows[0].getChildAt(0).findViewById(app.R.id.name) != null));
        RecyclerView list = rows[0];

        // Rows are Staging, Preview, Production. The saved choice restarts the app: it starts the
        // start screen and ends its process (Runtime.exit), which the watch stops here.
        StandIn.ProcessWatch watch = StandIn.ProcessWatch.install();
        try {
            Touch.touch(list.getChildAt(0));
            assertTrue(StandIn.untilProcessEnds(watch));
        } finally {
            watch.uninstall();
        }
        assertEquals("Staging", StandIn.read(BackendStub.KEY_ENVIRONMENT_TYPE));

        // The device starts the app's process again for that start: the app is on the chosen
        // environment, where the sign-in's call goes.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        StandIn.endProcess();
        StandIn.startProcess();
        AuthActivity again = StandIn.welcome(StandIn.next(
                Robolectric.buildActivity(StartActivity.class, restart).setup().get(), AuthActivity.class));
        SignInTest.askForCode(again, "700000005");
        Call signIn = stub.calls().stream().filter(c -> c.path.equals("/v1/signin")).findFirst().orElse(null);
        assertNotNull(signIn);
        assertEquals("staging", signIn.environment);
    }
}
