package com.gartara.presentation.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class SecretEnvironmentsActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.releaseWorkManager();
    }

    @Test
    public void choosingAnEnvironmentStoresIt() throws Exception {
        stub = StandIn.start();
        SecretEnvironmentsActivity activity = Robolectric.buildActivity(SecretEnvironmentsActivity.class).setup().get();

        // The list is loaded on the io thread and posted back on the main thread.
        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getChildCount() < 3); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        }
        assertNotNull(list);

        // Rows are Staging, Preview, Production. The main looper is not run after the tap: the
        // saved result restarts the app through Runtime.exit.
        list.getChildAt(0).performClick();
        String stored = null;
        for (int i = 0; i < 100 && !"Staging".equals(stored); i++) {
            Thread.sleep(50);
            stored = StandIn.read(BackendStub.KEY_ENVIRONMENT_TYPE);
        }
        assertEquals("Staging", stored);
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
