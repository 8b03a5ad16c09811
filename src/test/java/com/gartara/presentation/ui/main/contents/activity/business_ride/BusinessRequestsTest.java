package com.gartara.presentation.ui.main.contents.activity.business_ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.presentation.ui.business_trip.BusinessRequestCreatorFragment;
import com.gartara.presentation.ui.business_trip.BusinessRequestSentFragment;
import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.main.contents.activity.ActivityChildActivity;
import com.gartara.presentation.ui.main.contents.activity.business_ride.business_ride_details.BusinessApproveRequestFragment;
import com.gartara.presentation.ui.main.contents.activity.business_ride.business_ride_details.BusinessRequestDetailsFragment;
import com.gartara.presentation.ui.services.ride.RideActivity;
import com.gartara.presentation.ui.services.ride.fragments.ridesummary.RideSummaryFragment;
import com.gartara.presentation.ui.splash.StandIn;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.R;
import backend.BackendStub;
import backend.State;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class BusinessRequestsTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    /** The staff member's pending request, filed below by openApprovalSheet. */
    private Map<String, Object> request;

    /** An approver's business tab lists a staff member's pending request; its Approve opens the sheet. */
    private ActivityController<ActivityChildActivity> openApprovalSheet() throws Exception {
        stub = StandIn.start();
        State.User me = StandIn.signIn(stub);
        State state = stub.state();
        // A company's central wallet; the user's business wallet draws on it and the user approves
        // its trips, which a staff member asks for from their own business wallet.
        State.User company = state.addUser("256", "700000009", "passenger");
        State.Wallet central = state.addWallet(company, "Company wallet", "UGX", "business", true);
        central.balance = 200000;
        state.addBusinessWallet(me, central).approvers.add(me.id);
        State.User staff = state.addUser("256", "700000002", "passenger");
        State.BusinessLink theirs = state.addBusinessWallet(staff, central);
        Map<String, Object> trip = new HashMap<>();
        trip.put("wallet", Map.of("id", "0", "denarius_id", theirs.wallet.id, "business_wallet_id", theirs.wallet.id));
        trip.put("pickup_location", Map.of("latitude", 0.3136, "longitude", 32.5811, "address", "Kampala Road"));
        trip.put("dropoff_location", Map.of("latitude", 0.3476, "longitude", 32.5825, "address", "Acacia Avenue"));
        trip.put("vehicle_type", "bike");
        trip.put("vehicle_subtype", "standard");
        trip.put("type", "regular_ride");
        trip.put("min_price", 4000.0);
        trip.put("high_price", 5000.0);
        trip.put("currency", "UGX");
        trip.put("requester_name", "Grace Hopper");
        trip.put("requester_phone_number", "+256700000002");
        trip.put("requester_image", "");
        trip.put("trip_request_meta_data", Map.of("price_estimate_id", 7, "price_estimate_polyline", "",
                "business_wallet_id", central.id, "trip_notes", "Client meeting"));
        trip.put("lock_tiers", true);
        trip.put("lock_location", true);
        request = new HashMap<>();
        request.put("request_uuid", "request-1");
        request.put("individual_uuid", staff.id);
        request.put("city", "kampala");
        request.put("country", "ug");
        request.put("status", "pending");
        request.put("business_uuid", central.id);
        request.put("trip_data", trip);
        request.put("expiry_timestamp", "2030-01-01T10:00:00.000000Z");
        request.put("created_at", "2026-12-14T10:00:00.500000Z");
        request.put("allowed_requests", List.of("standard"));
        state.businessRequests.add(request);

        MainActivity main = StandIn.openHome(stub);
        Touch.touchText(main.findViewById(R.id.bottom_navigation), main.getString(R.string.more));
        // A business account that needs approvals shows the orders / requests tabs.
        TabLayout tabs = (TabLayout) main.findViewById(R.id.activityTab);
        StandIn.waitFor(() -> tabs.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        Touch.touch(tabs.getTabAt(1).view, "the requests tab");
        View[] row = new View[1];
        // (the pager's scroll to the tab ends first: while it moves, the pager takes the touch)
        StandIn.until(() -> {
            Fragment requests = StandIn.find(main.getSupportFragmentManager(), BusinessRequestsFragment.class);
            RecyclerView list = requests == null || requests.getView() == null ? null : StandIn.find(requests.getView(), RecyclerView.class);
            if (list == null) return false;
            View card = list.findViewById(R.id.requestCard);
            row[0] = card != null && card.hasOnClickListeners() && card.isShown() && card.getHeight() > 0 ? card : null;
            // The answer to the first load sets the list's filter, which loads the list again: the
            // row to touch is the one the last load bound.
            return row[0] != null && StandIn.callsDone();
        });
        assertTrue("the staff member's request is listed", row[0] != null);
        assertTrue(stub.calls().stream().anyMatch(c -> c.path.endsWith("trip-approval/approver/requests")));

        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens the home opened before
        }
        Touch.touch(row[0]);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityChildActivity.class.getName(), details.getComponent().getClassName());
        ActivityController<ActivityChildActivity> controller = Robolectric.buildActivity(ActivityChildActivity.class, details).setup();
        ActivityChildActivity child = controller.get();
        StandIn.waitFor(() -> child.findViewById(R.id.approve_btn) != null && child.findViewById(R.id.approve_btn).isShown());
        // A pending request shows its approver Reject and Approve, and none of the other buttons.
        View shown = StandIn.find(child.getSupportFragmentManager(), BusinessRequestDetailsFragment.class).getView();
        assertTrue(shown.findViewById(R.id.reject_btn).isShown());
        // Its header shows when it was asked for (the server's time has microseconds).
        String askedAt = new java.text.SimpleDateFormat("h:mm", java.util.Locale.getDefault())
                .format(java.util.Date.from(java.time.Instant.parse("2026-12-14T10:00:00Z")));
        assertTrue(StandIn.texts(shown).toString(), StandIn.texts(shown).stream().anyMatch(t -> t.startsWith(askedAt + " ")));
        for (int other : new int[] {R.id.cancel_request_btn, R.id.regular_button_left, R.id.regular_button_right,
                R.id.actionButton, R.id.secondButton, R.id.thirdButton, R.id.fourthButton, R.id.fifthButton}) {
            assertFalse(shown.findViewById(other).isShown());
        }
        Touch.touch(StandIn.find(child.findViewById(R.id.approve_btn), MaterialButton.class));
        return controller;
    }

    /** The approval sheet's Confirm, once the sheet the screen shows has expanded. */
    private static void confirm(ActivityChildActivity child) throws InterruptedException {
        Fragment[] dialog = new Fragment[1];
        StandIn.waitFor(() -> (dialog[0] = StandIn.find(child.getSupportFragmentManager(), BusinessApproveRequestFragment.class)) != null
                && dialog[0].getView() != null);
        // (the sheet expands a moment after it shows)
        View confirm = StandIn.find(dialog[0].getView().findViewById(R.id.confirmButton), MaterialButton.class);
        assertTrue(StandIn.until(() -> confirm.isShown() && confirm.getGlobalVisibleRect(new Rect())));
        Touch.touch(confirm);
    }

    @Test
    public void anApproverSeesTheStaffRequestInTheBusinessTabAndApprovesIt() throws Exception {
        confirm(openApprovalSheet().get());
        StandIn.waitFor(() -> "approved".equals(request.get("status")));
        assertEquals("approved", request.get("status"));
    }

    @Test
    public void theApprovalSheetStillApprovesAfterARotation() throws Exception {
        ActivityController<ActivityChildActivity> details = openApprovalSheet();
        StandIn.waitFor(() -> StandIn.find(details.get().getSupportFragmentManager(), BusinessApproveRequestFragment.class) != null);
        details.recreate();
        confirm(details.get());
        StandIn.waitFor(() -> "approved".equals(request.get("status")));
        assertEquals("approved", request.get("status"));
    }

    @Test
    public void aConfirmedRideApprovalRequestShowsTheSentSheet() throws Exception {
        stub = StandIn.start();
        // The data set's business account books a car ride from where it is, paid by its business wallet.
        StandIn.signIn(stub, "256", "701000001");
        StandIn.location(0.335, 32.568);
        MainActivity main = StandIn.openHome(stub);
        Touch.touchText(main.getWindow().getDecorView(), main.getString(R.string.promo_code_title_ride));
        RideActivity ride = Robolectric.buildActivity(RideActivity.class, StandIn.started(main, RideActivity.class)).setup().get();
        // Once the device's place is shown, the pick-up and the drop-off are searched by name and tapped.
        EditText pickUp = ride.findViewById(R.id.pickUpTextField).findViewById(R.id.sbrt_pick_drop_input_text);
        assertTrue(StandIn.waitFor(() -> pickUp.getText().toString().startsWith("Makerere University")));
        Touch.touch(pickUp);
        // (the touched field is cleared for the search)
        assertTrue(StandIn.until(() -> pickUp.getText().length() == 0));
        pickUp.setText("makerere");
        RecyclerView places = ride.findViewById(R.id.placesList);
        assertTrue(StandIn.waitFor(() -> StandIn.texts(places).contains("Makerere University")));
        Touch.touchText(places, "Makerere University");
        EditText dropOff = ride.findViewById(R.id.dropOffTextField).findViewById(R.id.sbrt_pick_drop_input_text);
        assertTrue(StandIn.waitFor(() -> pickUp.getText().toString().startsWith("Makerere University")));
        dropOff.requestFocus();
        dropOff.setText("ntinda");
        assertTrue(StandIn.waitFor(() -> StandIn.texts(places).contains("Ntinda Shopping Centre")));
        Touch.touchText(places, "Ntinda Shopping Centre");
        // The summary's payment method, once loaded, opens the list of the user's methods.
        assertTrue(StandIn.waitFor(() -> ride.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof RideSummaryFragment
                && ride.findViewById(R.id.method_text) != null && ride.findViewById(R.id.method_text).isShown() && StandIn.callsDone()));
        Touch.touch(ride.findViewById(R.id.sb_payment_selector_card));
        String business = ride.getString(R.string.BUSINESS_TITLE);
        assertTrue(StandIn.until(() -> shows(ride.getWindow().getDecorView(), business)));
        Touch.touchText(ride.getWindow().getDecorView(), business);
        assertTrue(StandIn.waitFor(() -> StandIn.texts(ride.findViewById(R.id.method_text)).contains("Gartara business")));
        int filed = stub.state().businessRequests.size();

        // Request ride asks for the approval; its Confirm files the request and says it is sent.
        Touch.touch(ride.findViewById(R.id.priceEstimationOrderButton).findViewById(R.id.customUnelevatedButton));
        Fragment[] creator = new Fragment[1];
        assertTrue(StandIn.until(() -> (creator[0] = StandIn.find(ride.getSupportFragmentManager(), BusinessRequestCreatorFragment.class)) != null
                && creator[0].getView() != null && creator[0].getView().findViewById(R.id.orderButton).getGlobalVisibleRect(new Rect())));
        Touch.touch(creator[0].getView().findViewById(R.id.orderButton));
        Fragment[] sent = new Fragment[1];
        assertTrue(StandIn.until(() -> (sent[0] = StandIn.find(ride.getSupportFragmentManager(), BusinessRequestSentFragment.class)) != null
                && sent[0].getView() != null && sent[0].getView().findViewById(R.id.buttonOk).getGlobalVisibleRect(new Rect())));
        assertEquals(filed + 1, stub.state().businessRequests.size());
        List<String> words = StandIn.texts(sent[0].getView());
        assertTrue(words.contains(ride.getString(R.string.business_request_sent_ride_title)));
        assertTrue(words.contains(ride.getString(R.string.business_request_sent_ride_message)));
        // Its OK leaves the ride screen, so the request is not filed again.
        Touch.touch(sent[0].getView().findViewById(R.id.buttonOk));
        assertTrue(ride.isFinishing());
    }

    @Test
    public void theDataSetsBusinessAccountSeesTheBusinessTab() throws Exception {
        stub = StandIn.start();
        // The stand-in's data set holds a business account that approves its company's trips.
        StandIn.signIn(stub, "256", "701000001");
        MainActivity main = StandIn.openHome(stub);
        Touch.touchText(main.findViewById(R.id.bottom_navigation), main.getString(R.string.more));
        TabLayout tabs = (TabLayout) main.findViewById(R.id.activityTab);
        assertTrue(StandIn.waitFor(() -> tabs.getVisibility() == View.VISIBLE));
    }

    /** A shown text view under v has the text. */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
