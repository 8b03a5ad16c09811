/*
 * Opens the home screen once after signing in against a BackendStub, then builds the feedback
 * form's activity directly from its intent and drives it. A send with an empty message must
 * neither close the form nor reach the backend. A send after typing must post the text to the
 * review endpoint, show the success toast and finish the activity. Steps idle the main looper or
 * poll with waitFor, since the form's work is posted rather than run inside the touch.
 */
package com.gartara.dradavel.presentation.collect;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.gartara.dradavel.R;
import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class CollectFeedbackActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        // The null check covers a start that threw before the field was set; endProcess still runs
        // in that case.
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void feedbackFormSendsTheTypedMessageThenThanksAndCloses() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        // The review prompt is shown from the home, which sets up the in-app review library.
        Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "", "", false)).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // The prompt's "give feedback" answer starts the form with this intent.
        CollectFeedbackActivity activity = Robolectric.buildActivity(CollectFeedbackActivity.class,
                CollectFeedbackActivity.Companion.intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last CollectFeedbackFragment the manager holds; if there is none, form stays
        // null and the assertion below fails.
        Fragment form = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectFeedbackFragment) form = f;
        }
        assertTrue(form != null && form.isResumed());
        // Nothing typed yet: the send button refuses the touch.
        Touch.touch(activity.findViewById(R.id.btnPositive));
        assertFalse(activity.isFinishing());
        // Matched by path suffix, so any users/review request at all would count as a send.
        assertFalse(stub.calls().stream().anyMatch(c -> c.path.endsWith("users/review")));

        EditText message = activity.findViewById(R.id.etMessage);
        message.requestFocus();
        message.setText("The driver was late");
        // Lets the main looper run what the text change posted before the send button is touched.
        shadowOf(Looper.getMainLooper()).idle();
        Touch.touch(activity.findViewById(R.id.btnPositive));
        assertTrue(waitFor(activity::isFinishing));
        assertTrue(stub.calls().stream().anyMatch(c -> c.path.endsWith("users/review")
                && c.rawBody.contains("The driver was late")));
        // Once the backend has it, the user is thanked and the form closes.
        assertEquals(activity.getString(R.string.in_app_reviews_collect_feedback_success_message),
                ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
