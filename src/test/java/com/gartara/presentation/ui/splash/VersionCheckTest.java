package com.gartara.presentation.ui.splash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.gartara.presentation.ui.NotAllowed.NotAllowedActivity;
import com.gartara.presentation.ui.splash.contents.jailbroken.JailbreakDetectedFragment;
import com.gartara.presentation.ui.splash.contents.notsupported.NotSupportedFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.injection.services.SplashResult;

/** The version check's outcomes, each shown by NotAllowedActivity as its screen. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    @After
    public void stop() throws ReflectiveOperationException {
        StandIn.endProcess();
    }

    @Test
    public void unservedCountryIsNotSupported() {
        assertTrue(shown(SplashResult.NotSupportedCountry.INSTANCE) instanceof NotSupportedFragment);
    }

    @Test
    public void rootedDeviceIsBlocked() {
        assertTrue(shown(SplashResult.Unavailable.INSTANCE) instanceof JailbreakDetectedFragment);
    }

    static Fragment shown(SplashResult result) {
        Context context = RuntimeEnvironment.getApplication();
        NotAllowedActivity activity = Robolectric
                .buildActivity(NotAllowedActivity.class, NotAllowedActivity.Companion.createIntent(context, result, true))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }
}
