package com.gartara.presentation.ui.services.send;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.main.MainActivity;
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
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import java.util.Map;

import backend.BackendStub;
import backend.State;

@RunWith(RobolectricTestRunner.class)
public class SendFlowTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void sendGoesFromThePlacesToTheRequest() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        stub.state().addPlace("Acacia Mall", "Kololo", 0.3379, 32.5870);
        stub.state().addPlace("Nakasero Market", "Nakasero", 0.3136, 32.5790);
        NewSendActivity send = open();

        // Drop-off: typed and picked from the search.
        pickPlace(send, "nakasero", "Nakasero Market");
        // No location fix: the pick-up row opens the pick-up on the map, its address the search.
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), DisplayLocationsFragment.class) != null));
        find(send.getSupportFragmentManager(), DisplayLocationsFragment.class).requireView()
                .findViewById(R.id.displayLocationsHeader).performClick();
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), NewSendSelectPlaceByDraggingFragment.class) != null));
        find(send.getSupportFragmentManager(), NewSendSelectPlaceByDraggingFragment.class).requireView()
                .findViewById(R.id.addressContainer).performClick();
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager()) != null));
        pickPlace(send, "acacia", "Acacia Mall");
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), DisplayLocationsFragment.class) != null));
        View next = find(send.getSupportFragmentManager(), DisplayLocationsFragment.class).requireView()
                .findViewById(R.id.displayLocationsSecondaryButton);
        assertTrue(waitFor(next::isEnabled));
        next.performClick();

        // Payment method: the fares of the route per wallet; cash is taken.
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), SendSelectPaymentMethodFragment.class) != null));
        View payment = find(send.getSupportFragmentManager(), SendSelectPaymentMethodFragment.class).requireView();
        assertTrue(waitFor(() -> viewStartingWith(payment, "CASH") != null));
        viewStartingWith(payment, "CASH").performClick();
        payment.findViewById(R.id.walletFooter).performClick();

        // Contacts: the sender is the user; the recipient is typed in.
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), ContactsSummaryFragment.class) != null));
        find(send.getSupportFragmentManager(), ContactsSummaryFragment.class).requireView()
                .findViewById(R.id.thirdContainer).performClick();
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), EnterContactDetailsFragment.class) != null));
        View contact = find(send.getSupportFragmentManager(), EnterContactDetailsFragment.class).requireView();
        type(contact.findViewById(R.id.phone_edit_text), "2015550123");
        ((EditText) contact.findViewById(R.id.phoneFormCodeInput)).setText("Amina");
        View save = contact.findViewById(R.id.phoneFormPrimaryButton);
        assertTrue(waitFor(save::isEnabled));
        save.performClick();
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), EnterContactDetailsFragment.class) == null));
        View contacts = find(send.getSupportFragmentManager(), ContactsSummaryFragment.class).requireView();
        contacts.findViewById(R.id.summaryButton).performClick();

        // Package details, then the request.
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), SendSummaryPackageDetailsFragment.class) != null));
        View details = find(send.getSupportFragmentManager(), SendSummaryPackageDetailsFragment.class).requireView();
        type(details.findViewById(R.id.passwordInput), "A box of books");
        type(details.findViewById(R.id.emailInput), "Call at the gate");
        details.findViewById(R.id.submitButton).performClick();

        // The request: the flow searches a rider, and the stand-in holds the send as it was asked.
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager(), SendSearchingFragment.class) != null));
        Map<String, Object> sent = stub.state().rides.get(user.id).get(0);
        assertEquals("regular_send", sent.get("type"));
        assertEquals("Acacia Mall, Kololo", sent.get("pickup_location_address"));
        assertEquals("Nakasero Market, Nakasero", sent.get("dropoff_location_address"));
        assertEquals("cash", ((Map<?, ?>) sent.get("payment_method")).get("type"));
        Map<?, ?> order = (Map<?, ?>) sent.get("order_details");
        assertEquals("A box of books", order.get("description"));
        assertEquals("Amina", order.get("recipient_name"));
        assertEquals("+12015550123", order.get("recipient_phone_number"));
        assertEquals("Call at the gate", order.get("delivery_info"));
    }

    @Test
    public void tutorialOpensTheSend() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        SendTutorialActivity tutorial = Robolectric.buildActivity(SendTutorialActivity.class,
                SendTutorialActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(waitFor(() -> find(tutorial.getSupportFragmentManager(), SendTutorialFragment.class) != null));

        tutorial.findViewById(R.id.tutorialButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tutorial.isFinishing());
        Intent next = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(NewSendActivity.class.getName(), next.getComponent().getClassName());
    }

    private NewSendActivity open() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The home loads the city's settings, which the send flow reads.
        Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "", "", false)).setup();
        waitFor(() -> stub.calls().stream().anyMatch(c -> c.path.endsWith("settings.json")));
        NewSendActivity send = Robolectric.buildActivity(NewSendActivity.class,
                NewSendActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(waitFor(() -> find(send.getSupportFragmentManager()) != null));
        return send;
    }

    private void pickPlace(NewSendActivity send, String query, String name) throws Exception {
        Fragment place = find(send.getSupportFragmentManager());
        EditText field = place.requireView().findViewById(R.id.editText);
        field.requestFocus();
        field.setText(query);
        RecyclerView list = place.requireView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> viewWithText(list, name) != null));
        View item = viewWithText(list, name);
        while (item.getParent() != list) item = (View) item.getParent();
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types key by key, as a user does. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View viewStartingWith(View view, String text) {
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
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
