package com.gartara.presentation.ui.main.contents.home.share;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartara.app.application.GartaRaApplication;
import com.gartara.presentation.ui.dialog.GartaRaDialogFragment;
import com.gartara.presentation.ui.main.contents.home.share.fragments.amount.ShareAmountFragment;
import com.gartara.presentation.ui.main.contents.home.share.fragments.beneficiary.manual.ShareBeneficiaryByPhoneFragment;
import com.gartara.presentation.ui.main.contents.home.share.fragments.result.ShareResultFragment;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment;
import com.gartara.presentation.ui.main.contents.home.share.fragments.sharetutorial.ShareTutorialFragment;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import backend.BackendStub;
import backend.State;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class ShareFlowTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void aNumberWithNoAccountIsOfferedTheInvitationOneWithAnAccountGetsTheCredit() throws Exception {
        stub = StandIn.start();
        // The account has a wallet PIN (has_password), which the app learns on refreshing the account.
        State.User user = StandIn.signIn(stub);
        user.password = "1234";
        stub.state().wallet(user, "UGX").balance = 5000;
        GartaRaApplication app = (GartaRaApplication) RuntimeEnvironment.getApplication();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.authManager.getInteractor().refreshUser(cont));
        StandIn.openHome(stub);
        // The wallet's share action (and the transfer deep link) opens sharing with this intent.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
                ShareActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Fragment[] shown = new Fragment[1];
        // A first-time sharer is shown the tutorial; its button (the PIN is made) opens the recipient by number.
        assertTrue(waitFor(() -> (shown[0] = StandIn.find(activity.getSupportFragmentManager(), ShareTutorialFragment.class)) != null
                && shown[0].isResumed()));
        Touch.touch(shown[0].requireView().findViewById(R.id.button));
        assertTrue(waitFor(() -> (shown[0] = StandIn.find(activity.getSupportFragmentManager(), ShareBeneficiaryByPhoneFragment.class)) != null
                && shown[0].isResumed()));
        View recipient = shown[0].requireView();
        StandIn.find(recipient.findViewById(R.id.et_phoneNumber), EditText.class).setText("772999888");
        shadowOf(Looper.getMainLooper()).idle();
        Touch.touch(recipient.findViewById(R.id.tbi_nextButton));
        // The stand-in knows no account of the number: the app offers to invite its owner, whose share goes to another app.
        assertTrue(waitFor(() -> (shown[0] = StandIn.find(activity.getSupportFragmentManager(), GartaRaDialogFragment.class)) != null
                && shown[0].isResumed()));
        assertTrue(stub.calls().stream().anyMatch(c -> c.path.endsWith("/v1/beneficiary") && String.valueOf(c.queryFirst("msisdn")).endsWith("772999888")));
        Touch.touch(shown[0].requireView().findViewById(R.id.btnPositive));
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());

        // A number with an account (the data set's business account): the amount, within the limits
        // and the balance, continues to the wallet PIN and the result; the stand-in moves the credit.
        StandIn.find(recipient.findViewById(R.id.et_phoneNumber), EditText.class).setText("701000001");
        shadowOf(Looper.getMainLooper()).idle();
        // The next button takes one tap in half a second (its throttle, on real time): the user taps
        // again until the number's lookup reaches the stand-in.
        assertTrue(waitFor(() -> {
            if (stub.calls().stream().anyMatch(c -> c.path.endsWith("/v1/beneficiary") && String.valueOf(c.queryFirst("msisdn")).endsWith("701000001"))) return true;
            Touch.touch(recipient.findViewById(R.id.tbi_nextButton));
            return false;
        }));
        assertTrue(waitFor(() -> (shown[0] = StandIn.find(activity.getSupportFragmentManager(), ShareAmountFragment.class)) != null
                && shown[0].isResumed() && ((TextView) shown[0].requireView().findViewById(R.id.limits_text)).length() > 0));
        View amount = shown[0].requireView();
        ((EditText) amount.findViewById(R.id.amount_input)).setText("1000");
        assertTrue(waitFor(() -> amount.findViewById(R.id.continue_button).isEnabled()));
        Touch.touch(amount.findViewById(R.id.continue_button));
        assertTrue(waitFor(() -> (shown[0] = StandIn.find(activity.getSupportFragmentManager(), VirtualWalletConfirmPinBottomDialogFragment.class)) != null
                && shown[0].isResumed()));
        View pin = shown[0].requireView();
        StandIn.find(pin.findViewById(R.id.bodaPinView), EditText.class).setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        Touch.touch(pin.findViewById(R.id.btnAction));
        assertTrue(waitFor(() -> (shown[0] = StandIn.find(activity.getSupportFragmentManager(), ShareResultFragment.class)) != null
                && shown[0].isResumed()));
        State.User recipientUser = stub.state().user("256", "701000001");
        assertEquals(recipientUser.id, stub.state().shares.get(user.id).get(0).get("account_id"));
        assertEquals(4000, stub.state().wallet(user, "UGX").balance, 0.001);
    }
}
