/*
 * Drives the send flow end to end under Robolectric against a backend stub. Each test starts the
 * stub into the shared field and signs in; `@After` stops it again. `requestSend` walks the
 * fragments in the order the flow shows them: drop-off, pick-up, payment, contacts, package, then
 * search. It returns once the stub holds the requested send. The first test then advances that
 * send to its bill, and the second cancels it with a picked reason. The helpers find resumed
 * fragments through nested child managers, search view trees for text, and type one key at a time
 * while idling the main looper.
 */
package com.gartara.presentation.ui.services.send;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.services.send.fragments.contacts_summary.ContactsSummaryFragment;
import com.gartara.presentation.ui.services.send.fragments.display_locations.DisplayLocationsFragment;
import com.gartara.presentation.ui.services.send.fragments.enter_contact_details.EnterContactDetailsFragment;
import com.gartara.presentation.ui.services.send.fragments.select_payment_method.SendSelectPaymentMethodFragment;
import com.gartara.presentation.ui.services.send.fragments.selectplace.NewSendSelectPlaceByDraggingFragment;
import com.gartara.presentation.ui.services.send.fragments.send_summary_add_package.SendSummaryPackageDetailsFragment;
import com.gartara.presentation.ui.services.send.fragments.sendsearching.SendSearchingFragment;
import com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialActivity;
import com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialFragment;
import com.gartara.presentation.ui.services.send.fragments.selectplace.NewSendSelectPlaceFragment;
import com.gartara.presentation.ui.services.send.fragments.sendaccepted.SendAcceptedFragment;
import com.gartara.presentation.ui.splash.StandIn;
import com.gartara.presentation.ui.tripfare.TripFareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import backend.BackendStub;
import backend.State;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class SendFlowTest {
    /**
     * Assigned at the start of each test; it stays null if a test fails before `StandIn.start()`,
     * which is why `stop()` checks it.
     */
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        // The stub is stopped before `StandIn.endProcess()`, and each step is guarded or run on
        // its own, so teardown works whether or not a stub was started.
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void sendGoesFromThePlacesToItsDeliveryAndBill() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        NewSendActivity send = requestSend(user);
        // The user's first recorded ride is the send that `requestSend` has already checked; the
        // live map is read again later, so updates made by the stub show through it.
        Map<String, Object> sent = stub.state().rides.get(user.id).get(0);

        // Followed to its delivery: the nearest boda driver takes it (the sheet shows the driver),
        // arrives, picks it up and delivers it; the send closes for the trip's bill.
        String id = (String) sent.get("id");
        // The trip is advanced only after the stub has logged a WS call whose body contains
        // phx_join, so the status changes come after the app has joined.
        assertTrue(waitFor(() -> stub.calls().stream().anyMatch(c -> "WS".equals(c.method) && c.rawBody.contains("phx_join"))));
        // Each `advanceTrip` call moves the send one step and returns the new status, which must
        // come in the order accepted, arrived, started, ended.
        assertEquals("accepted", stub.state().advanceTrip(user, id));
        // Only the first word of the driver's name is looked for, e.g. "John Doe" gives "John",
        // which is matched as a substring of any text in the bottom sheet.
        String driver = ((String) ((Map<?, ?>) sent.get("driver_details")).get("name")).split(" ")[0];
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), SendAcceptedFragment.class) != null
                && StandIn.texts(send.findViewById(R.id.bottomSheetContainer)).stream().anyMatch(t -> t.contains(driver))));
        assertEquals("arrived", stub.state().advanceTrip(user, id));
        assertEquals("started", stub.state().advanceTrip(user, id));
        assertEquals("ended", stub.state().advanceTrip(user, id));
        // Robolectric does not launch started activities, so the intent that the send activity
        // fired for `TripFareActivity` is taken and built into its own activity.
        Intent fare = StandIn.started(send, TripFareActivity.class);
        TripFareActivity bill = Robolectric.buildActivity(TripFareActivity.class, fare).setup().get();
        // The fare is truncated to a long and formatted with US grouping, e.g. 12500 becomes
        // "12,500", and that string must appear somewhere in the bill's view tree.
        String total = NumberFormat.getNumberInstance(Locale.US).format(((Number) sent.get("fare")).longValue());
        assertTrue(waitFor(() -> StandIn.texts(bill.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(total))));
    }

    @Test
    public void aSendSearchingForARiderIsCancelledWithTheReasonPicked() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        NewSendActivity send = requestSend(user);
        Map<String, Object> sent = stub.state().rides.get(user.id).get(0);
        // Its cancel button asks for a reason: the one picked is the reason the send is cancelled with.
        touch(send, SendSearchingFragment.class, R.id.search_button);
        // The reasons sheet is found only by its fragment tag; the wait covers the time the dialog
        // takes to be added.
        assertTrue(waitFor(() -> send.getSupportFragmentManager().findFragmentByTag("ServicesBottomDialogFragment") != null));
        DialogFragment reasons = (DialogFragment) send.getSupportFragmentManager().findFragmentByTag("ServicesBottomDialogFragment");
        Touch.touchText(reasons.getDialog().getWindow().getDecorView(), "First reason");
        // (the stand-in writes the send's fields one by one, its ongoing flag last)
        assertTrue(waitFor(() -> Boolean.FALSE.equals(sent.get("ongoing"))));
        assertEquals("cancelled", sent.get("status"));
        assertEquals("First reason", sent.get("cancel_reason"));
    }

    /** A send from Acacia Mall to Nakasero Market, asked for as the user does, from its places to its
     * package: the flow searches a rider, and the stand-in holds the send as it was asked. */
    private NewSendActivity requestSend(State.User user) throws Exception {
        // Each place has a name, an area and a latitude and longitude; the request later shows
        // them as "name, area", e.g. "Acacia Mall, Kololo".
        stub.state().addPlace("Acacia Mall", "Kololo", 0.3379, 32.5870);
        stub.state().addPlace("Nakasero Market", "Nakasero", 0.3136, 32.5790);
        NewSendActivity send = open();

        // Drop-off: typed and picked from the search.
        pickPlace(send, "nakasero", "Nakasero Market");
        // No location fix: the pick-up row opens the pick-up on the map, its address the search.
        touch(send, DisplayLocationsFragment.class, R.id.displayLocationsHeader);
        // The map screen's address row leads back to the place search, which is the fragment the
        // next wait looks for.
        touch(send, NewSendSelectPlaceByDraggingFragment.class, R.id.addressContainer);
        // `find` without a type looks for a resumed `NewSendSelectPlaceFragment`.
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager()) != null));
        pickPlace(send, "acacia", "Acacia Mall");
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), DisplayLocationsFragment.class) != null));
        View next = find(send.getSupportFragmentManager(), DisplayLocationsFragment.class).requireView()
                .findViewById(R.id.displayLocationsSecondaryButton);
        // Touching Next before it is enabled would do nothing, so the wait holds until both places
        // are set.
        assertTrue(waitFor(next::isEnabled));
        Touch.touch(next);

        // Payment method: the fares of the route per wallet; cash is taken.
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), SendSelectPaymentMethodFragment.class) != null));
        View payment = find(send.getSupportFragmentManager(), SendSelectPaymentMethodFragment.class).requireView();
        // The cash row's text only starts with "CASH", so it is matched by prefix rather than in
        // full.
        assertTrue(waitFor(() -> viewStartingWith(payment, "CASH") != null));
        Touch.touch(viewStartingWith(payment, "CASH"), "CASH");
        Touch.touch(payment.findViewById(R.id.walletFooter));

        // Contacts: the sender is the user; the recipient's row opens the contact form, which
        // refuses a short number and takes a whole one (of the form's country: the signed-in
        // user's number here carries none, so it stays the picker's default, the US).
        touch(send, ContactsSummaryFragment.class, R.id.thirdContainer);
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), EnterContactDetailsFragment.class) != null));
        View contact = find(send.getSupportFragmentManager(), EnterContactDetailsFragment.class).requireView();
        EditText number = contact.findViewById(R.id.phone_edit_text);
        // Four digits are too short, so saving must leave the contact form shown.
        type(number, "7010");
        type(contact.findViewById(R.id.phoneFormCodeInput), "Amina");
        View save = contact.findViewById(R.id.phoneFormPrimaryButton);
        Touch.touch(save);
        // Checked at once with no wait: the form must still be resumed right after the refused
        // save.
        assertTrue(find(send.getSupportFragmentManager(), EnterContactDetailsFragment.class) != null);
        // Cleared first, because `type` appends to what is already in the field.
        number.setText("");
        type(number, "2015550123");
        // Save is touched only once it is enabled for the whole number.
        assertTrue(waitFor(save::isEnabled));
        Touch.touch(save);
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), EnterContactDetailsFragment.class) == null));
        // The summary button is touched only after the form has gone, so the contacts summary is
        // resumed again.
        touch(send, ContactsSummaryFragment.class, R.id.summaryButton);

        // Package details, then the request.
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), SendSummaryPackageDetailsFragment.class) != null));
        View details = find(send.getSupportFragmentManager(), SendSummaryPackageDetailsFragment.class).requireView();
        // Judging by the asserts below, the field with this id takes the package description and
        // the next one takes the delivery info.
        type(details.findViewById(R.id.passwordInput), "A box of books");
        type(details.findViewById(R.id.emailInput), "Call at the gate");
        Touch.touch(details.findViewById(R.id.submitButton));

        // The request: the flow searches a rider, and the stand-in holds the send as it was asked.
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), SendSearchingFragment.class) != null));
        // The ride is read only once searching is shown, after the request has reached the stub.
        Map<String, Object> sent = stub.state().rides.get(user.id).get(0);
        assertEquals("regular_send", sent.get("type"));
        assertEquals("Acacia Mall, Kololo", sent.get("pickup_location_address"));
        assertEquals("Nakasero Market, Nakasero", sent.get("dropoff_location_address"));
        assertEquals("cash", ((Map<?, ?>) sent.get("payment_method")).get("type"));
        Map<?, ?> order = (Map<?, ?>) sent.get("order_details");
        assertEquals("A box of books", order.get("description"));
        assertEquals("Amina", order.get("recipient_name"));
        // The ten digits plus the form's US default code give "+12015550123".
        assertEquals("+12015550123", order.get("recipient_phone_number"));
        assertEquals("Call at the gate", order.get("delivery_info"));
        return send;
    }

    @Test
    public void tutorialOpensTheSend() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        SendTutorialActivity tutorial = Robolectric.buildActivity(SendTutorialActivity.class,
                SendTutorialActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(waitFor(() -> find(tutorial.getSupportFragmentManager(), SendTutorialFragment.class) != null));

        Touch.touch(tutorial.findViewById(R.id.tutorialButton));
        // Touching the button must finish the tutorial, and the next activity it started must be
        // `NewSendActivity`.
        assertTrue(tutorial.isFinishing());
        Intent next = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(NewSendActivity.class.getName(), next.getComponent().getClassName());
    }

    private NewSendActivity open() throws Exception {
        // The home stores the city's settings and the wallets, which the send flow reads.
        StandIn.openHome(stub);
        // The activity is built only after the home has stored the settings the send flow reads.
        NewSendActivity send = Robolectric.buildActivity(NewSendActivity.class,
                NewSendActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The flow opens on the place search, and the returned activity already shows it resumed.
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager()) != null));
        return send;
    }

    private void pickPlace(NewSendActivity send, String query, String name) throws Exception {
        // The place search is looked up on each call, since the flow shows it again for the
        // pick-up.
        Fragment place = find(send.getSupportFragmentManager());
        EditText field = place.requireView().findViewById(R.id.editText);
        field.requestFocus();
        field.setText(query);
        RecyclerView list = place.requireView().findViewById(R.id.recyclerView);
        // The list fills asynchronously from the typed query, so it waits for a row whose text
        // equals the name exactly.
        assertTrue(waitFor(() -> viewWithText(list, name) != null));
        Touch.touch(viewWithText(list, name), name);
    }

    /** Touches the view of the id in the shown fragment of the type, once that is shown. */
    private static void touch(NewSendActivity send, Class<? extends Fragment> type, int id) throws Exception {
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), type) != null));
        Touch.touch(find(send.getSupportFragmentManager(), type).requireView().findViewById(id));
    }

    /** Types key by key, as a user does. */
    private static void type(EditText field, String text) {
        // The field gets focus first, so the input acts on a focused field as a user's typing
        // would.
        field.requestFocus();
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
            // The main looper is idled after each character, so anything reacting to a keystroke
            // runs before the next one, as with real typing.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View viewStartingWith(View view, String text) {
        // A depth-first search that returns the first `TextView` whose text starts with the
        // prefix, or null when none does.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewStartingWith(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View viewWithText(View view, String text) {
        // `contentEquals` compares the whole `CharSequence`, so partial or styled-but-equal text
        // is handled exactly: only a full match counts.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }


    private static Fragment find(FragmentManager manager) {
        return find(manager, NewSendSelectPlaceFragment.class);
    }

    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        // A depth-first search through each fragment and then its child fragment manager,
        // returning only a resumed instance of the type, or null.
        for (Fragment f : manager.getFragments()) {
            // A fragment of the type that is not resumed is skipped, but its children are still
            // searched.
            if (type.isInstance(f) && f.isResumed()) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
