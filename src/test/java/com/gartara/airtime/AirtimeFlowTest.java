package com.gartara.airtime;

import static com.gartara.presentation.ui.splash.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.gridlayout.widget.GridLayout;

import androidx.fragment.app.Fragment;

import com.gartara.airtime.presentation.amount.AmountFragment;
import com.gartara.airtime.presentation.introduction.IntroductionFragment;
import com.gartara.airtime.presentation.main.AirtimeActivity;
import com.gartara.airtime.presentation.result.AirtimeResultFragment;
import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment;
import com.gartara.presentation.ui.splash.StandIn;
import com.hbb20.CountryCodePicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.R;
import backend.BackendStub;
import backend.State;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class AirtimeFlowTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void homeStartsAirtimeOnItsIntroductionThenBuysAirtimeForAUgandanNumber() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        user.password = "1234";
        stub.state().wallet(user, "UGX").balance = 50_000;
        stub.state().features.add("AIRTIME");
        MainActivity main = StandIn.openHome(stub);
        main.startTripFlow();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AirtimeActivity.class.getName(), started.getComponent().getClassName());

        AirtimeActivity airtime = Robolectric.buildActivity(AirtimeActivity.class, started).setup().get();
        assertTrue(until(() -> resumed(airtime, IntroductionFragment.class) != null));
        Touch.touch(resumed(airtime, IntroductionFragment.class).requireView().findViewById(R.id.continueButton));
        assertTrue(until(() -> resumed(airtime, AmountFragment.class) != null));

        // The user picks Uganda from the country list and types an MTN number; the screen offers
        // the stand-in's amounts within its limits and the wallet's balance, and the first one asks
        // for the wallet PIN.
        View amount = resumed(airtime, AmountFragment.class).requireView();
        View input = amount.findViewById(R.id.phoneNumberInput);
        Touch.touch(StandIn.find(input, CountryCodePicker.class), "the country picker");
        Touch.touchText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Uganda (UG)");
        StandIn.find(input, EditText.class).setText("772123456");
        idle();
        GridLayout amounts = amount.findViewById(R.id.amountsGrid);
        assertTrue(until(() -> amounts.getChildCount() == stub.state().airtimeSuggestions.size() + 1));
        assertTrue(stub.calls().stream().anyMatch(c -> c.path.equals("/transaction-limits")));
        // The screen is longer than the window: scrolled down, the save-number box shows and takes a tap.
        CheckBox save = amount.findViewById(R.id.saveNumberCheckBox);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(until(() -> {
            ((ScrollView) amount).fullScroll(View.FOCUS_DOWN); // once the new tiles are laid out
            return save.isShown() && save.getGlobalVisibleRect(seen) && seen.height() == save.getHeight();
        }));
        Touch.touch(save);
        assertTrue(save.isChecked());
        Touch.touch(amounts.getChildAt(0), "the first amount");
        Fragment[] pin = new Fragment[1];
        assertTrue(until(() -> (pin[0] = resumed(airtime, VirtualWalletConfirmPinBottomDialogFragment.class)) != null));

        // With the PIN, the app reads the provider list at its fixed HTTPS address (answered by the
        // stand-in), checks the limits and buys the airtime from the wallet.
        View pinView = pin[0].requireView();
        StandIn.find(pinView.findViewById(R.id.bodaPinView), EditText.class).setText("1234");
        idle();
        Touch.touch(pinView.findViewById(R.id.btnAction));
        assertTrue(until(() -> resumed(airtime, AirtimeResultFragment.class) != null));
        // The result names the airtime bought in its title, above the screen's message.
        View result = resumed(airtime, AirtimeResultFragment.class).requireView();
        assertEquals(airtime.getString(R.string.simpleMessage), ((TextView) result.findViewById(R.id.message)).getText().toString());
        assertTrue(stub.calls().stream().anyMatch(c -> c.path.equals("/providers/mno-providers.json")
                && "assets.example".equals(c.headers.get("Host"))));
        java.util.Map<String, Object> bought = stub.state().purchases.get(user.id).get(0);
        assertEquals("mtn", bought.get("institution"));
        assertEquals(50_000 - (Double) bought.get("amount"), stub.state().wallet(user, "UGX").balance, 0.001);
    }

    private static Fragment resumed(AirtimeActivity activity, Class<?> type) {
        Fragment f = StandIn.find(activity.getSupportFragmentManager(), type);
        return f != null && f.isResumed() ? f : null;
    }

    /** Runs the main thread's due work and the next frames (where bindings and layouts run). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }
}
