package com.gartara.presentation.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.gartara.app.application.GartaRaApplication;
import com.gartara.auth.presentation.AuthActivity;
import com.gartara.auth_api.domain.Gender;
import com.gartara.auth_api.domain.User;
import com.gartara.auth_api.domain.UserType;
import com.gartara.presentation.ui.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import backend.BackendStub;
import backend.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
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
        State.User u = stub.state().addUser("256", "700000001", "passenger");
        u.firstName = "Ada";
        u.lastName = "Lovelace";
        u.gender = "female";
        u.acceptedPp = true;
        u.acceptedTos = true;
        // Sign in at the stand-in with the code it sends, then hand the session to the app the way
        // its credential migration does.
        post("v1/signin", "{\"signin\":{\"country_code\":\"256\",\"phone\":\"700000001\"}}", null);
        JsonObject account = post("v1/account", "{\"account\":{\"type\":\"passenger\",\"device\":{\"country_code\":\"256\",\"phone\":\"700000001\"}}}",
                stub.state().codeFor("256", "700000001"));
        String refresh = account.getAsJsonObject("data").getAsJsonObject("device").get("refresh_token").getAsString();
        String access = post("v1/auth", "{\"device\":{\"refresh_token\":\"" + refresh + "\"}}", null).get("access_token").getAsString();
        User user = new User(u.id, u.firstName, u.lastName, "700000001", Gender.FEMALE, null, null, null, "", false, "",
                true, true, UserType.PASSENGER, Collections.emptyList(), null, null, null);
        GartaRaApplication app = (GartaRaApplication) RuntimeEnvironment.getApplication();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> app.authManager.getInteractor().migrateCredentials(refresh, access, user, cont));

        assertEquals(MainActivity.class.getName(), nextStarted(Robolectric.buildActivity(StartActivity.class).setup()));
    }

    /** The first activity the start launches, waiting for its background work. */
    private static String nextStarted(ActivityController<StartActivity> start) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(start.get()).getNextStartedActivity();
        }
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    private JsonObject post(String path, String body, String mfaToken) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(stub.baseUrl() + "janus/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (mfaToken != null) c.setRequestProperty("x-mfa-token", mfaToken);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() == 204) return new JsonObject();
        return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }
}
