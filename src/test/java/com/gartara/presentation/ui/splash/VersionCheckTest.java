package com.gartara.presentation.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.gartara.data.entity.configuration.response.SettingsWrapperResponse;
import com.gartara.domain.entity.configuration.CheckVersion;
import com.gartara.presentation.ui.NotAllowed.NotAllowedActivity;
import com.gartara.presentation.ui.splash.contents.jailbroken.JailbreakDetectedFragment;
import com.gartara.presentation.ui.splash.contents.notsupported.NotSupportedFragment;
import com.gartara.presentation.ui.splash.contents.update.UpdateFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.injection.services.SplashResult;
import backend.BackendStub;

/** The version check's outcomes, each shown by NotAllowedActivity as its screen. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void versionBelowTheMinimumRequiresAnUpdate() throws Exception {
        stub = StandIn.start();
        // The raised minimum is served in settings.json, and the assertion below expects the
        // parsed status for it to be FORCE.
        stub.state().minSupportedVersion = "9.0.0";
        // settings.json as the app reads it from the selected environment's host.
        String json;
        try (java.io.InputStream in = new URL(stub.baseUrl() + "settings/ug/kampala/android/passenger/settings.json").openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Parsed with a plain Gson, so the JSON field names must match SettingsWrapperResponse
        // exactly for getVersion to carry the served minimum.
        CheckVersion version = new Gson().fromJson(json, SettingsWrapperResponse.class).toDomain().getVersion();
        assertEquals(CheckVersion.CheckVersionStatus.FORCE, version.getStatus());

        assertTrue(shown(new SplashResult.ForceOrSuggestUpdate(version)) instanceof UpdateFragment);
    }

    @Test
    public void unservedCountryIsNotSupported() {
        assertTrue(shown(SplashResult.NotSupportedCountry.INSTANCE) instanceof NotSupportedFragment);
    }

    @Test
    public void rootedDeviceIsBlocked() {
        assertTrue(shown(SplashResult.Unavailable.INSTANCE) instanceof JailbreakDetectedFragment);
    }

    /**
     * Builds NotAllowedActivity from the intent its companion makes for the result and runs the
     * main looper. It then returns the last fragment in the support manager's list, which the
     * tests take as the screen being shown.
     */
    private static Fragment shown(SplashResult result) {
        Context context = RuntimeEnvironment.getApplication();
        NotAllowedActivity activity = Robolectric
                .buildActivity(NotAllowedActivity.class, NotAllowedActivity.Companion.createIntent(context, result, true))
                .setup().get();
        // Fragment transactions queued during setup only run when the paused main looper is idled;
        // before that the list may not hold the result's fragment yet.
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Throws IndexOutOfBoundsException if the activity added no fragment, which fails the test
        // rather than returning null.
        return fragments.get(fragments.size() - 1);
    }
}
