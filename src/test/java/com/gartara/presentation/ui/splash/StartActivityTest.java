/*
 * Checks where StartActivity sends the user. With a fresh backend from StandIn.start and no
 * sign-in it starts AuthActivity, and after StandIn.signIn it starts MainActivity. Each test keeps
 * its stub in a field so that the @After method can stop it and end the process state before the
 * next test runs.
 */
package com.gartara.presentation.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.gartara.auth.presentation.AuthActivity;
import com.gartara.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        // The null check covers a test that threw before StandIn.start returned a stub; JUnit
        // gives each test a new instance, so the field starts out null.
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void signedOutShowsWelcome() throws Exception {
        stub = StandIn.start();
        assertEquals(AuthActivity.class.getName(), nextStarted(Robolectric.buildActivity(StartActivity.class).setup()));
    }

    @Test
    public void signedInLaunchesHome() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);

        assertEquals(MainActivity.class.getName(), nextStarted(Robolectric.buildActivity(StartActivity.class).setup()));
    }

    /** The first activity the start launches, waiting for its background work. */
    private static String nextStarted(ActivityController<StartActivity> start) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-cell array lets the lambda hand the started intent out. The assertion fails when
        // StandIn.waitFor returns false, that is, when no started activity turned up.
        assertTrue(StandIn.waitFor(() -> (next[0] = shadowOf(start.get()).getNextStartedActivity()) != null));
        return next[0].getComponent().getClassName();
    }
}
