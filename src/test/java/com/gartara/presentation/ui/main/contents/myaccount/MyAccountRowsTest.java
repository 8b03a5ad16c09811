/*
 * Exercises the account tab's rows under Robolectric with a BackendStub. The tests cover about and
 * help, accepting the privacy policy and terms, listing and deleting a saved card, adding a card
 * through the web form, and confirming an e-mail. Each test starts the stub, signs in a user whose
 * State.User fields it adjusts, and opens the tab with openAccountTab. Every tap goes through tap,
 * which first advances the main looper past the click throttle. waitFor looks for a resumed
 * fragment with a view in main and, once set, in host. Outcomes are checked on screen as well as
 * in the stub's state and its recorded calls.
 */
package com.gartara.presentation.ui.main.contents.myaccount;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.main.contents.myaccount.about.AboutFragment;
import com.gartara.presentation.ui.main.contents.myaccount.payment.PaymentMethodsFragment;
import com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.ChangeDpoCardFragment;
import com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.confirm_delete_card_dialog.DeleteDpoCardConfirmFragment;
import com.gartara.presentation.ui.customview.web.dpo.CreateDpoCardWebActivity;
import com.gartara.presentation.ui.main.contents.myaccount.create_email.email_invalid.CreateCardEmailUnverifiedFragment;
import com.gartara.presentation.ui.main.contents.myaccount.create_email.email_verified.CreateCardEmailVerifiedFragment;
import com.gartara.presentation.ui.main.contents.myaccount.create_email.enter_email.CreateCardEnterEmailFragment;
import com.gartara.presentation.ui.main.contents.myaccount.create_email.verify_email.CreateCardVerifyEmailFragment;
import com.gartara.presentation.ui.main.contents.myaccount.payment.new_card_payment_method_flow.NewCardPaymentMethodActivity;
import com.gartara.presentation.ui.main.contents.myaccount.personaldetails.PersonalDetailsActivity;
import com.gartara.presentation.ui.main.contents.privacypolicy.PrivacyPolicyActivity;
import com.gartara.presentation.ui.main.contents.termsandconditions.TermsAndConditionsActivity;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import backend.BackendStub;
import backend.State;
import device.Touch;
import device.WebForm;

@RunWith(RobolectricTestRunner.class)
public class MyAccountRowsTest {
    private BackendStub stub;
    /**
     * Set by openAccountTab. Every test calls that method before waitFor, which reads main's
     * fragment manager without a null check.
     */
    private MainActivity main;
    /** The activity the screens are looked for in besides the main one. */
    private FragmentActivity host;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void aboutHelpPrivacyPolicyAndTermsOpenTheirScreens() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        // Both acceptances start as false, so the asserts below show that the accept buttons set
        // them at the stub.
        user.acceptedPp = false;
        user.acceptedTos = false;
        Fragment account = openAccountTab();

        tap(account.requireView().findViewById(R.id.account_about_item));
        Fragment about = waitFor(AboutFragment.class);
        assertTrue(about != null && about.isResumed());

        // Going back pops the about screen, which puts the account list and its help row back on
        // screen.
        main.onBackPressed();
        tap(account.requireView().findViewById(R.id.account_help_item));
        Fragment help = waitFor(com.gartara.presentation.ui.main.contents.myaccount.help.HelpFragment.class);
        assertTrue(help != null && help.isResumed());
        // Help's rows name their contacts; the e-mail row opens a mail app on the city's support address.
        assertTrue(StandIn.texts(help.requireView()).containsAll(List.of(main.getString(R.string.common_whatsapp),
                main.getString(R.string.common_email), main.getString(R.string.common_call))));
        tap(help.requireView().findViewById(R.id.contactEmail));
        Intent[] mail = new Intent[1];
        // The mail intent arrives wrapped in a chooser, and the SENDTO intent checked below is its
        // EXTRA_INTENT. mail is an array so the lambda can keep it.
        assertTrue(StandIn.waitFor(() -> (mail[0] = shadowOf(main).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(mail[0].getAction())));
        Intent sendTo = mail[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        // The expected address is read from the user's home city in the stub's state, not written
        // into the test.
        assertArrayEquals(new String[] {stub.state().homeCity(user).supportEmail}, sendTo.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(sendTo.getDataString(), sendTo.getDataString().startsWith("mailto:" + stub.state().homeCity(user).supportEmail));

        // The privacy policy and the terms (nothing in the app opens them; their own intents do):
        // each is accepted at the stand-in and closes.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                PrivacyPolicyActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        tap(policy.findViewById(R.id.privacyPolicyBox));
        tap(policy.findViewById(R.id.privacyPolicyAcceptBtn));
        // Finishing happens after the accept call completes. The flag is then read from the stub's
        // user, not from the screen.
        assertTrue(StandIn.waitFor(policy::isFinishing));
        assertTrue(user.acceptedPp && policy.isFinishing());
        // The activity hands RESULT_OK back to whichever screen started it.
        assertEquals(Activity.RESULT_OK, shadowOf(policy).getResultCode());
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class,
                TermsAndConditionsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        tap(terms.findViewById(R.id.termsBox));
        tap(terms.findViewById(R.id.termsAcceptBtn));
        assertTrue(StandIn.waitFor(terms::isFinishing));
        assertTrue(user.acceptedTos && terms.isFinishing());
    }

    @Test
    public void paymentMethodsListTheUsersCardAndRemoveIt() throws Exception {
        // Card payments are on in Uganda (the stand-in's data set).
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        // An e-mail is set so that picking card lists the saved cards instead of asking for an
        // address, as it does in the e-mail test.
        user.email = "ada@example.com";
        // The returned card's token forms the DELETE path checked at the end. UG matches the
        // country used in that path.
        State.Card card = stub.state().addCard(user, "visa", "4242", "UG");
        Fragment account = openAccountTab();

        tap(account.requireView().findViewById(R.id.account_payment_methods_item));
        Fragment payment = waitFor(PaymentMethodsFragment.class);
        assertTrue(payment != null && payment.isResumed());
        // The user picks card as the payment method; the cards are listed.
        View cardWallet = payment.requireView().findViewById(R.id.cardWallet);
        assertTrue(StandIn.waitFor(() -> cardWallet.isShown()));
        tap(cardWallet);
        RecyclerView cards = payment.requireView().findViewById(R.id.rvDpoChangeCards);
        // Waits both for the adapter to hold one card and for the list to lay out one row, because
        // getChildAt only returns laid-out rows.
        assertTrue(StandIn.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1 && cards.getChildCount() == 1));
        View row = cards.getChildAt(0);
        // All digits but the last four are masked, so a card ending 4242 shows twelve asterisks
        // followed by 4242.
        assertEquals("************4242", ((TextView) row.findViewById(R.id.paymentMethodTitle)).getText().toString());

        tap(row);
        Fragment change = waitFor(ChangeDpoCardFragment.class);
        assertNotNull(change);
        tap(change.requireView().findViewById(R.id.taglineConfirmTv2));
        Fragment delete = waitFor(DeleteDpoCardConfirmFragment.class);
        assertNotNull(delete);
        tap(delete.requireView().findViewById(R.id.btn1));
        // saved is the stub's own list for this user, so it empties once the stub has handled the
        // deletion. The request is also checked in the recorded calls.
        List<State.Card> saved = stub.state().savedCards.get(user.id);
        assertTrue(StandIn.waitFor(saved::isEmpty));
        assertTrue(stub.calls().stream().anyMatch(c -> c.method.equals("DELETE")
                && c.path.equals("/card_payment/UG/" + card.token)));
    }

    @Test
    public void aCardAddedThroughTheCardFormIsListed() throws Exception {
        stub = StandIn.start();
        // Card payments are switched on explicitly in this test instead of relying on the data
        // set.
        stub.state().cardPaymentsEnabled = true;
        State.User user = StandIn.signIn(stub);
        user.email = "ada@example.com";
        Fragment account = openAccountTab();

        // With no card saved, picking card opens the card form, a page the stand-in serves.
        tap(account.requireView().findViewById(R.id.account_payment_methods_item));
        Fragment payment = waitFor(PaymentMethodsFragment.class);
        View cardWallet = payment.requireView().findViewById(R.id.cardWallet);
        assertTrue(StandIn.waitFor(cardWallet::isShown));
        tap(cardWallet);
        // started takes the next started intent and expects it to be for CreateDpoCardWebActivity.
        Intent form = StandIn.started(main, CreateDpoCardWebActivity.class);
        // The extra's key joins String's class name, the activity's class name and ".URL". A
        // different key in the activity would leave url null and fail the assert below.
        String url = (String) form.getSerializableExtra(String.class.getName() + CreateDpoCardWebActivity.class.getName() + ".URL");
        assertTrue(url, url.startsWith(stub.baseUrl()));

        // The card holder fills the page in (the web view's part, as the start command's); its
        // return address closes the form with RESULT_OK, and the app reads the form's status.
        CreateDpoCardWebActivity web = Robolectric.buildActivity(CreateDpoCardWebActivity.class, form).setup().get();
        WebForm.submit(web.findViewById(R.id.webView), Map.of("number", "4242424242424242", "expiry", "12/30", "cvv", "123"));
        assertTrue(web.isFinishing());
        // Robolectric does not pass results between activities, so the web activity's result code
        // is handed to main for the same request intent.
        shadowOf(main).receiveResult(form, shadowOf(web).getResultCode(), null);
        RecyclerView cards = payment.requireView().findViewById(R.id.rvDpoChangeCards);
        // One row only appears after the app re-reads the cards from the stub following the form's
        // result.
        assertTrue(StandIn.waitFor(() -> cards.getChildCount() == 1));
        assertEquals("************4242",
                ((TextView) cards.getChildAt(0).findViewById(R.id.paymentMethodTitle)).getText().toString());
    }

    @Test
    public void emailIsConfirmedAtTheStandInAndShownInPersonalDetails() throws Exception {
        stub = StandIn.start();
        stub.state().cardPaymentsEnabled = true;
        State.User user = StandIn.signIn(stub);
        Fragment account = openAccountTab();

        // Paying by card needs an e-mail; the user has none, so picking card asks for one.
        tap(account.requireView().findViewById(R.id.account_payment_methods_item));
        Fragment payment = waitFor(PaymentMethodsFragment.class);
        View cardWallet = payment.requireView().findViewById(R.id.cardWallet);
        assertTrue(StandIn.waitFor(cardWallet::isShown));
        tap(cardWallet);
        Intent next = StandIn.started(main, NewCardPaymentMethodActivity.class);
        // Assigning host lets waitFor also search this activity, where the e-mail fragments are
        // shown.
        host = Robolectric.buildActivity(NewCardPaymentMethodActivity.class, next).setup().get();

        Fragment enter = waitFor(CreateCardEnterEmailFragment.class);
        // email_input names a wrapper, so editText digs out the EditText inside it.
        editText(enter.requireView().findViewById(R.id.email_input)).setText("ada@example.com");
        // This view is only enabled once the typed address is accepted, so tapping before then
        // would do nothing.
        assertTrue(StandIn.waitFor(enter.requireView().findViewById(R.id.test_environment)::isEnabled));
        tap(enter.requireView().findViewById(R.id.test_environment));
        Fragment verify = waitFor(CreateCardVerifyEmailFragment.class);
        // Reads the code the stub issued for this user and address. Null would mean no code was
        // sent.
        String code = stub.state().emailCodeFor(user, "ada@example.com");
        assertNotNull(code);
        // A wrong code is refused with the sheet's wrong-code title, not the e-mail-taken one.
        editText(verify.requireView().findViewById(R.id.pinInput)).setText("000000");
        Fragment wrong = waitFor(CreateCardEmailUnverifiedFragment.class);
        assertEquals(main.getString(R.string.auth_verification_invalid_otp),
                ((TextView) wrong.requireView().findViewById(R.id.email_unverified_title)).getText().toString());
        // Closing the sheet returns to the code entry, and the second tap below focuses it again.
        tap(wrong.requireView().findViewById(R.id.email_unverified_close));
        // The code entry is back once the check has ended, and takes the mailed code.
        tap(verify.requireView().findViewById(R.id.pinInput));
        editText(verify.requireView().findViewById(R.id.pinInput)).setText(code);
        // Polls the stub's user until the correct code has saved the address there.
        assertTrue(StandIn.waitFor(() -> "ada@example.com".equals(user.email)));
        assertEquals("ada@example.com", user.email);

        // Closing the confirmation goes on to the card form, the page the stand-in serves.
        Fragment verified = waitFor(CreateCardEmailVerifiedFragment.class);
        tap(verified.requireView().findViewById(R.id.email_verified_close));
        // Confirms that the verified sheet's close starts the card form from host, not from main.
        Intent form = StandIn.started(host, CreateDpoCardWebActivity.class);

        // Back on the payment methods, picking card again reads the account, and the app stores it
        // with its e-mail, which the personal details show. The card drops taps for half a second
        // of real time after the last one, so it is tapped again while nothing has happened.
        assertTrue(StandIn.waitFor(() -> {
            // storedUser reads the app's own copy of the user. Every round where it lacks the
            // e-mail taps the card row again, since the throttle may have dropped the last tap.
            boolean stored = "ada@example.com".equals(storedUser().getEmail());
            if (!stored) Touch.touch(cardWallet);
            return stored;
        }));
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class,
                PersonalDetailsActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The details screen fills in asynchronously, so both the row and its text are polled.
        assertTrue(StandIn.waitFor(() -> details.findViewById(R.id.emailItem) != null && "ada@example.com".contentEquals(
                ((TextView) details.findViewById(R.id.emailItem).findViewById(R.id.valueText)).getText())));
        assertEquals("ada@example.com",
                ((TextView) details.findViewById(R.id.emailItem).findViewById(R.id.valueText)).getText().toString());
    }

    /** The signed-in user as the app has stored it. */
    private static com.gartara.auth_api.domain.User storedUser() {
        // The stored user is read through a blocking call, so this must not run where blocking the
        // thread would stall the work it waits on.
        com.gartara.app.application.GartaRaApplication app = (com.gartara.app.application.GartaRaApplication) RuntimeEnvironment.getApplication();
        try {
            return (com.gartara.auth_api.domain.User) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> app.authManager.getInteractor().getUser(cont));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException. Rethrowing it unchecked lets storedUser
            // be called inside waitFor's lambda.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first search that returns the first EditText found at or below view, or null if there
     * is none.
     */
    private static android.widget.EditText editText(View view) {
        if (view instanceof android.widget.EditText) return (android.widget.EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.EditText found = editText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private Fragment openAccountTab() throws InterruptedException {
        // The home stores the country, its settings and the wallets the account's rows read.
        main = StandIn.openHome(stub);
        // The user taps the bottom bar's account item.
        Touch.touchText(main.findViewById(R.id.bottom_navigation), "Account");
        Fragment account = waitFor(MyAccountFragment.class);
        // The profile name shows only once the signed-in user has loaded, so the tab is ready when
        // it matches.
        assertTrue(StandIn.waitFor(() -> "Ada Lovelace".contentEquals(
                ((TextView) account.requireView().findViewById(R.id.profile_account_name_textview)).getText())));
        return account;
    }

    /** Taps the view once the click throttle has let the previous tap go. */
    private static void tap(View view) throws InterruptedException {
        // Advancing the main looper's clock by three seconds runs due tasks and moves past the
        // throttle window that follows the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Touch.touch(view);
    }

    private Fragment waitFor(Class<?> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        // main is searched first, and host only if set. The fragment must also have a view and be
        // resumed before its view is used.
        assertTrue(StandIn.waitFor(() -> ((found[0] = StandIn.find(main.getSupportFragmentManager(), type)) != null
                || host != null && (found[0] = StandIn.find(host.getSupportFragmentManager(), type)) != null)
                && found[0].getView() != null && found[0].isResumed()));
        return found[0];
    }

}
