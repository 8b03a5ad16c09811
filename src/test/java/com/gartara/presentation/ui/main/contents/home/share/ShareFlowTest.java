package com.gartara.presentation.ui.main.contents.home.share;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class ShareFlowTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void shareOpensOnItsTutorial() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        StandIn.openHome(stub);
        // The wallet's share action (and the transfer deep link) opens sharing with this intent.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
                ShareActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Fragment[] first = new Fragment[1];
        // A first-time sharer is shown the tutorial before picking a beneficiary.
        assertTrue(waitFor(() -> (first[0] = StandIn.find(activity.getSupportFragmentManager(),
                com.gartara.presentation.ui.main.contents.home.share.fragments.sharetutorial.ShareTutorialFragment.class)) != null
                && first[0].isResumed()));
    }
}
