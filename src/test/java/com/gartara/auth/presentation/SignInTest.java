package com.gartara.auth.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.gartara.auth.R;
import com.gartara.auth.presentation.consent.CollectConsentBottomSheetDialogFragment;
import com.gartara.auth.presentation.login.LoginFragment;
import com.gartara.auth.presentation.otp_source.ChooseOtpSourceFragment;
import com.gartara.auth.presentation.registration.profile.CompleteProfileInfoFragment;
import com.gartara.auth.presentation.verification.VerificationFragment;
import com.gartara.presentation.ui.dialog.GartaRaDialogFragment;
import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.main.contents.myaccount.MyAccountFragment;
import com.gartara.presentation.ui.splash.StandIn;
import com.gartara.presentation.ui.splash.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void aWrongCodeShowsTheScreensMessageAndTheRightOneGoesOn() throws Exception {
        stub = StandIn.start();
        AuthActivity auth = StandIn.openWelcome();
        VerificationFragment verification = askForCode(auth, "700000002");

        EditText code = verification.requireView().findViewById(R.id.etVerificationCode);
        type(code, "000000");
        TextView error = verification.requireView().findViewById(R.id.tv_error);
        StandIn.until(() -> error.isShown());
        assertEquals(auth.getString(R.string.auth_verification_invalid_otp), error.getText().toString());

        // The user clears the field and types the texted code: the new number goes on to its profile.
        type(code, "");
        type(code, stub.state().codeFor("256", "700000002"));
        StandIn.until(() -> resumed(auth, CompleteProfileInfoFragment.class));
        assertTrue(resumed(auth, CompleteProfileInfoFragment.class));
    }

    @Test
    public void backFromTheCodeScreenLetsAnotherNumberSignIn() throws Exception {
        stub = StandIn.start();
        AuthActivity auth = StandIn.openWelcome();
        askForCode(auth, "700000003");

        // Back, as the start command's `back`, to the number; another one and Continue.
        auth.onBackPressed();
        StandIn.until(() -> StandIn.find(auth.getSupportFragmentManager(), VerificationFragment.class) == null);
        View login = StandIn.find(auth.getSupportFragmentManager(), LoginFragment.class).requireView();
        type(login.findViewById(R.id.phoneEditText), "700000004");
        Touch.touch(login.findViewById(R.id.btnPrimary));
        assertTrue("the code screen again", StandIn.until(() -> resumed(auth, VerificationFragment.class)));
        VerificationFragment verification = (VerificationFragment) StandIn.find(auth.getSupportFragmentManager(), VerificationFragment.class);
        type(verification.requireView().findViewById(R.id.etVerificationCode), stub.state().codeFor("256", "700000004"));
        assertTrue(StandIn.until(() -> resumed(auth, CompleteProfileInfoFragment.class)));
    }

    @Test
    public void aSignedOutUserSignsInAgainToTheSameAccount() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        MainActivity home = StandIn.openHome(stub);

        // The account tab's logout, confirmed, ends the session and the app starts again signed out.
        MyAccountFragment account = accountTab(home);
        shadowOf(home).clearNextStartedActivities(); // what the home opened before
        Touch.touch(account.requireView().findViewById(app.R.id.account_logout_button));
        StandIn.until(() -> resumed(home, GartaRaDialogFragment.class));
        Touch.touch(StandIn.find(home.getSupportFragmentManager(), GartaRaDialogFragment.class).requireView()
                .findViewById(app.R.id.btnPositive));
        StartActivity start = StandIn.next(home, StartActivity.class);
        AuthActivity auth = StandIn.welcome(StandIn.next(start, AuthActivity.class));

        // The same number and its code: the flow ends without asking for a profile (the account's
        // name is kept).
        VerificationFragment verification = askForCode(auth, "700000001");
        type(verification.requireView().findViewById(R.id.etVerificationCode), stub.state().codeFor("256", "700000001"));
        StandIn.until(auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // The start goes on to the home, which greets the account by the name it kept.
        shadowOf(start).clearNextStartedActivities(); // the sign-in's request to read text messages
        shadowOf(start).receiveResult(auth.getIntent(), shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity again = StandIn.next(start, MainActivity.class);
        TextView greeting = again.findViewById(app.R.id.greetingText);
        StandIn.until(() -> greeting.getText().toString().contains("Ada"));
        assertTrue(greeting.getText().toString(), greeting.getText().toString().contains("Ada"));
    }

    @Test
    public void aCodeSourceChosenOnTheRecreatedScreenSendsTheCodeAgain() throws Exception {
        stub = StandIn.start();
        AuthActivity auth = StandIn.openWelcome();
        VerificationFragment verification = askForCode(auth, "700000005");

        // Once its countdown ends, the resend link opens the sheet of the code's sources.
        View resend = verification.requireView().findViewById(R.id.tvHelpPrimaryAction);
        assertTrue(StandIn.until(resend::isEnabled));
        Touch.touch(resend);
        assertTrue(StandIn.until(() -> resumed(auth, ChooseOtpSourceFragment.class)));

        // The device recreates the screen (a rotation): the sheet shows again, and its text message
        // sends the code again that way.
        auth.recreate();
        AuthActivity[] again = new AuthActivity[1];
        assertTrue(StandIn.until(() -> {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                if (a instanceof AuthActivity && a != auth) again[0] = (AuthActivity) a;
            }
            return again[0] != null && resumed(again[0], ChooseOtpSourceFragment.class);
        }));
        View sheet = StandIn.find(again[0].getSupportFragmentManager(), ChooseOtpSourceFragment.class).requireView();
        Touch.touch(sheet.findViewById(R.id.otpViaSms).findViewById(R.id.otpCard));
        assertTrue("the code sent again by text message", StandIn.waitFor(() -> stub.calls().stream()
                .anyMatch(c -> c.path.equals("/v1/signin") && "sms".equals(c.header("x-otp-provider")))));
    }

    /** From the welcome: consent, then the phone number (Uganda's code), up to the code screen. */
    public static VerificationFragment askForCode(AuthActivity auth, String phone) throws InterruptedException {
        Touch.touch(auth.findViewById(R.id.btnPrimary));
        StandIn.until(() -> resumed(auth, CollectConsentBottomSheetDialogFragment.class));
        View consent = StandIn.find(auth.getSupportFragmentManager(), CollectConsentBottomSheetDialogFragment.class).requireView();
        View agree = consent.findViewById(R.id.btnPrimary);
        assertFalse("Continue before the box is ticked", agree.isShown());
        Touch.touch(consent.findViewById(R.id.checkBox));
        assertTrue(StandIn.until(() -> agree.isShown() && agree.getHeight() > 0));
        Touch.touch(agree);
        StandIn.until(() -> resumed(auth, LoginFragment.class));
        View login = StandIn.find(auth.getSupportFragmentManager(), LoginFragment.class).requireView();
        type(login.findViewById(R.id.phoneEditText), phone);
        Touch.touch(login.findViewById(R.id.btnPrimary));
        boolean shown = StandIn.until(() -> resumed(auth, VerificationFragment.class));
        assertTrue("the code screen, over " + auth.getSupportFragmentManager().getFragments(), shown);
        return (VerificationFragment) StandIn.find(auth.getSupportFragmentManager(), VerificationFragment.class);
    }

    /** The home's account tab (the bottom bar's third item), once it shows. */
    private static MyAccountFragment accountTab(MainActivity home) throws InterruptedException {
        Touch.touchText(home.findViewById(app.R.id.bottom_navigation), home.getString(app.R.string.account));
        StandIn.until(() -> resumed(home, MyAccountFragment.class));
        // Taps are throttled: the clock moves past the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (MyAccountFragment) StandIn.find(home.getSupportFragmentManager(), MyAccountFragment.class);
    }

    /** Types into the field as the start command's `type` step: the field takes the focus, then the text. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    private static boolean resumed(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        Fragment f = StandIn.find(activity.getSupportFragmentManager(), type);
        return f != null && f.isResumed() && f.getView() != null;
    }
}
