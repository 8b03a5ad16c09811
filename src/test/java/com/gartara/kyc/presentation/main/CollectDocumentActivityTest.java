/*
 * Drives identity document collection end to end, starting from the account tab's verification
 * row. It builds CollectDocumentActivity from the intent the home started, passes the optional
 * introduction and picks a document type. It then makes one capture fail by deleting the cache
 * directory, and captures and sends two sides. Afterwards it reads BackendStub's state for the
 * stored document and the phone-number check, then waits for the new status text on the home. The
 * helpers poll the fragment manager through StandIn.find, and await returns only fragments that
 * are resumed and have a view, so touches on them land on a built screen.
 */
package com.gartara.kyc.presentation.main;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartara.kyc.presentation.collectverification.agents.documents.CollectDocumentFragment;
import com.gartara.kyc.presentation.collectverification.verify.VerifyDocumentFragment;
import com.gartara.kyc.presentation.introduction.IntroductionFragment;
import com.gartara.kyc.presentation.selectverificationmethod.SelectVerificationMethodFragment;
import com.gartara.kyc.presentation.selectverificationmethod.VerificationMethodView;
import com.gartara.kyc.presentation.summary.SummaryFragment;
import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.main.contents.myaccount.MyAccountFragment;
import com.gartara.presentation.ui.splash.StandIn;

import java.io.File;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.R;
import backend.BackendStub;
import backend.State;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectDocumentActivityTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void accountVerificationSendsBothSidesOfTheIdFromTheCameraAndTheAccountShowsItInProgress() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        // The user has allowed the camera before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = StandIn.openHome(stub);
        // The account tab shows the verification status; tapping it while nothing is submitted
        // opens the document collection.
        Touch.touchText(main.findViewById(R.id.bottom_navigation), "Account");
        String newStatus = main.getString(R.string.account_verification_status_new);
        // The row opens document collection only while nothing is submitted, so the tap waits for
        // the new status; statusText gives null until the account view exists, which the equals
        // treats as not yet.
        assertTrue(waitFor(() -> newStatus.equals(statusText(main))));
        Fragment account = StandIn.find(main.getSupportFragmentManager(), MyAccountFragment.class);
        Touch.touch(account.requireView().findViewById(R.id.profile_account_verification_container));
        // Robolectric records the started intent without launching it, so the activity is built
        // here from what the home started.
        CollectDocumentActivity kyc = Robolectric.buildActivity(CollectDocumentActivity.class,
                StandIn.started(main, CollectDocumentActivity.class)).setup().get();

        // A first timer sees the introduction (the library remembers one seen in this process),
        // then the document types of the user's country, which stay listed.
        assertTrue(waitFor(() -> resumed(kyc, IntroductionFragment.class) || resumed(kyc, SelectVerificationMethodFragment.class)));
        // The introduction appears only on the first run in this process, so it is passed only
        // when it, and not the method list, came up.
        if (resumed(kyc, IntroductionFragment.class)) click(await(kyc, IntroductionFragment.class, null), R.id.btnProceed);
        Fragment select = await(kyc, SelectVerificationMethodFragment.class, null);
        ViewGroup methods = select.requireView().findViewById(R.id.vgVerificationMethods);
        // Waits for both types to be bound, not just the one touched, so the country's list is
        // known to hold more than one.
        assertTrue(waitFor(() -> method(methods, "National ID") != null && method(methods, "Passport") != null));
        Touch.touchText(methods, "National ID");

        // The phone clears the app's cache folder, where the picture is written, while the camera
        // is open: the first picture cannot be saved. The user is told, and the button takes it again.
        Fragment first = await(kyc, CollectDocumentFragment.class, null);
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // deleteAll removes the directory itself as well as its contents, so the picture has
        // nowhere to be written.
        deleteAll(cache);
        View capture = first.requireView().findViewById(R.id.btnCaptureImage);
        Touch.touch(capture);
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        // The failed capture must report through a toast and enable its button again before the
        // retry.
        assertTrue(waitFor(capture::isEnabled));
        // mkdirs returns true only because the directory is really gone; recreating it lets the
        // later captures save.
        assertTrue(cache.mkdirs());

        // Each side of the card: take the picture, then send it once it passes the checks.
        Fragment previous = null;
        for (int side = 0; side < 2; side++) {
            // On the second side, previous stops await from returning the first side's camera
            // fragment while it is still resumed, so the loop waits for a new one.
            Fragment camera = await(kyc, CollectDocumentFragment.class, previous);
            click(camera, R.id.btnCaptureImage);
            Fragment check = await(kyc, VerifyDocumentFragment.class, null);
            View send = check.requireView().findViewById(R.id.btnProceed);
            // The send button becomes visible only once the picture passes the checks.
            assertTrue(waitFor(() -> send.getVisibility() == View.VISIBLE));
            Touch.touch(send);
            previous = camera;
        }
        Fragment summary = await(kyc, SummaryFragment.class, null);

        // The stand-in holds the document with both sides, awaiting review, and the personal info
        // the summary sent for the phone number check.
        assertTrue(waitFor(() -> stub.state().msisdnChecks.containsKey(user.id)));
        State.KycDocument document = stub.state().activeDocument(user);
        assertEquals("National ID", document.spec.name);
        assertEquals("pending", document.status);
        // Faces are stored in capture order: index 0 is the first side sent, index 1 the second.
        assertEquals("front", document.faces.get(0).get("tag"));
        assertEquals("back", document.faces.get(1).get("tag"));
        Map<String, String> info = stub.state().msisdnChecks.get(user.id);
        assertEquals("Ada", info.get("first_name"));
        assertEquals("Lovelace", info.get("last_name"));
        assertEquals("256700000001", info.get("msisdn"));

        click(summary, R.id.btnProceed);
        assertTrue(waitFor(kyc::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(kyc).getResultCode());
        // Back on the account tab, the status is the one the stand-in records.
        String inProgress = main.getString(R.string.account_verification_status_in_progress);
        assertTrue(waitFor(() -> inProgress.equals(statusText(main))));
    }

    private static void deleteAll(File file) {
        // Depth-first: children go before their parent because a non-empty directory cannot be
        // deleted. listFiles returns null for a plain file, which is then just deleted, and failed
        // deletes are ignored.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteAll(child);
        file.delete();
    }

    private static String statusText(MainActivity main) {
        Fragment account = StandIn.find(main.getSupportFragmentManager(), MyAccountFragment.class);
        // Returns null before the account tab's view exists, so callers polling with equals see a
        // miss instead of an exception.
        if (account == null || account.getView() == null) return null;
        return ((TextView) account.requireView().findViewById(R.id.verification_status_textview)).getText().toString();
    }

    private static boolean resumed(FragmentActivity activity, Class<?> type) {
        Fragment f = StandIn.find(activity.getSupportFragmentManager(), type);
        return f != null && f.isResumed();
    }

    private static View method(ViewGroup methods, String name) {
        // Only direct children of the methods group are scanned, and views whose method is not yet
        // bound are skipped.
        for (int i = 0; i < methods.getChildCount(); i++) {
            View v = methods.getChildAt(i);
            if (v instanceof VerificationMethodView && ((VerificationMethodView) v).getVerificationMethod() != null
                    && name.equals(((VerificationMethodView) v).getVerificationMethod().getName())) return v;
        }
        return null;
    }

    private static void click(Fragment fragment, int id) {
        Touch.touch(fragment.requireView().findViewById(id));
    }

    /** The resumed fragment of the type (other than [other]) once the activity shows it. */
    private static Fragment await(FragmentActivity activity, Class<?> type, Fragment other) throws InterruptedException {
        // A one-element array lets the lambda pass the last fragment it saw out to this method.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            found[0] = StandIn.find(activity.getSupportFragmentManager(), type);
            return found[0] != null && found[0] != other && found[0].isResumed() && found[0].getView() != null;
        });
        // waitFor's result is not checked; these assertions fail instead, naming the fragment
        // type, when the wait runs out.
        assertNotNull(type.getSimpleName(), found[0]);
        assertTrue(type.getSimpleName(), found[0] != other && found[0].isResumed());
        return found[0];
    }

}
