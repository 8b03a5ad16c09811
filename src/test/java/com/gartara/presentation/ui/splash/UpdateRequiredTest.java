package com.gartara.presentation.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gartara.data.entity.configuration.response.SettingsWrapperResponse;
import com.gartara.domain.entity.configuration.CheckVersion;
import com.gartara.presentation.ui.splash.contents.update.UpdateFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.injection.services.SplashResult;
import backend.BackendStub;

/** The version check's update branch (VersionCheckTest holds the others). */
@RunWith(RobolectricTestRunner.class)
public class UpdateRequiredTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void versionBelowTheMinimumRequiresAnUpdate() throws Exception {
        stub = StandIn.start();
        stub.state().minSupportedVersion = "9.0.0";
        // settings.json as the app reads it from the selected environment's host.
        String json;
        try (java.io.InputStream in = new URL(stub.baseUrl() + "settings/ug/kampala/android/passenger/settings.json").openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        CheckVersion version = new Gson().fromJson(json, SettingsWrapperResponse.class).toDomain().getVersion();
        assertEquals(CheckVersion.CheckVersionStatus.FORCE, version.getStatus());

        assertTrue(VersionCheckTest.shown(new SplashResult.ForceOrSuggestUpdate(version)) instanceof UpdateFragment);
    }
}
