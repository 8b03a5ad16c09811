package com.gartara.presentation.ui.services.ride;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gartara.domain.entity.ratingseriver.TripFareData;
import com.gartara.presentation.ui.chat.ChatActivity;
import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.services.ride.fragments.rideaccepted.RideAcceptedFragment;
import com.gartara.presentation.ui.services.ride.fragments.ridearrived.RideArrivedFragment;
import com.gartara.presentation.ui.services.ride.fragments.ridepairsafeboda.unavailable.RidePairGartaRaUnavailableFragment;
import com.gartara.presentation.ui.services.ride.fragments.ridesearching.RideSearchingGartaRaFragment;
import com.gartara.presentation.ui.services.ride.fragments.ridestarted.RideStartedFragment;
import com.gartara.presentation.ui.services.ride.fragments.ridesummary.RideSummaryFragment;
import com.gartara.presentation.ui.services.ride.fragments.selectplace.NewRideSelectPlaceFragment;
import com.gartara.presentation.ui.splash.StandIn;
import com.gartara.presentation.ui.tripfare.TripFareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.R;
import backend.BackendStub;
import backend.Call;
import backend.State;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class RideActivityTest {
    private BackendStub stub;
    private MainActivity home;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void bodaRideIsPricedRequestedAndCancelled() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        RideActivity ride = requestRide(user);
        Map<String, Object> requested = stub.state().rides.get(user.id).get(0);

        // Cancelling with a reason cancels it at the stand-in and goes back to the summary.
        Touch.touch(ride.findViewById(R.id.cancelTripButton).findViewById(R.id.customUnelevatedButton));
        assertTrue(waitFor(() -> ride.getSupportFragmentManager().findFragmentByTag("ServicesBottomDialogFragment") != null));
        DialogFragment reasons = (DialogFragment) ride.getSupportFragmentManager().findFragmentByTag("ServicesBottomDialogFragment");
        Touch.touchText(reasons.getDialog().getWindow().getDecorView(), "First reason");
        // (the stand-in's thread writes the ride's fields one by one)
        assertTrue(waitFor(() -> "cancelled".equals(requested.get("status")) && "customer".equals(requested.get("cancelled_by"))
                && "First reason".equals(requested.get("cancel_reason"))));
        assertTrue(waitFor(() -> shown(ride) instanceof RideSummaryFragment));
    }

    @Test
    public void bodaRideIsAcceptedPickedUpAndEnded() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        RideActivity ride = requestRide(user);
        Map<String, Object> requested = stub.state().rides.get(user.id).get(0);
        String id = (String) requested.get("id");
        // The app hears of its trips over the real-time socket, once it has joined its topic there.
        assertTrue(waitFor(() -> stub.calls().stream().anyMatch(c -> "WS".equals(c.method) && c.rawBody.contains("phx_join"))));

        // The nearest boda driver takes the ride and comes to the pick-up.
        assertEquals("accepted", stub.state().advanceTrip(user, id));
        String driver = (String) ((Map<?, ?>) requested.get("driver_details")).get("name");
        assertTrue(waitFor(() -> shown(ride) instanceof RideAcceptedFragment));
        assertTrue(waitFor(() -> texts(ride.findViewById(R.id.contentFrame)).stream().anyMatch(t -> t.contains(driver.split(" ")[0]))));
        // the time to the pick-up in minutes
        assertTrue(waitFor(() -> texts(ride.findViewById(R.id.contentFrame)).stream().anyMatch(t -> t.matches("Expected In \\d+ minutes?"))));
        // The user asks the driver from the chat that the accepted screen opens: the stand-in keeps
        // the message on the trip.
        ChatActivity chat = openChat(ride, id);
        String question = chat.getString(R.string.where_are_you);
        assertTrue(waitFor(() -> byText(chat.getWindow().getDecorView(), question) != null));
        Touch.touchText(chat.getWindow().getDecorView(), question);
        assertTrue(waitFor(() -> requested.get("chat") instanceof List
                && ((List<?>) requested.get("chat")).stream().anyMatch(m -> question.equals(((Map<?, ?>) m).get("message")))));
        // and the chat's list shows it
        assertTrue(StandIn.until(() -> byText(chat.findViewById(R.id.ride_list), question) != null));
        chat.finish();
        assertEquals("arrived", stub.state().advanceTrip(user, id));
        assertTrue(waitFor(() -> shown(ride) instanceof RideArrivedFragment));

        // Picked up: the started trip shows its pick-up and drop-off.
        assertEquals("started", stub.state().advanceTrip(user, id));
        assertTrue(waitFor(() -> shown(ride) instanceof RideStartedFragment));
        assertTrue(waitFor(() -> texts(ride.findViewById(R.id.contentFrame)).contains("Nakasero Market, Nakasero")));
        // Meanwhile the home's location worker sends the device's position, which the stand-in keeps on the trip.
        assertTrue(waitFor(() -> Map.of("lat", 0.335, "lon", 32.568).equals(requested.get("customer_last_seen_location"))));
        // The home's ride banner opens the ride screen again on the list of ongoing rides, whose row opens the trip.
        org.robolectric.android.controller.ActivityController<RideActivity> again = Robolectric.buildActivity(RideActivity.class,
                RideActivity.Companion.createBodaIntent(RuntimeEnvironment.getApplication(), false)).setup();
        assertTrue(waitFor(() -> again.get().findViewById(R.id.ongoing_ride_item_card) != null));
        Touch.touch(again.get().findViewById(R.id.ongoing_ride_item_card));
        assertTrue(waitFor(() -> shown(again.get()) instanceof RideStartedFragment));
        again.pause().stop().destroy();

        // The trip ends: the ride screen closes for the trip's fare.
        assertEquals("ended", stub.state().advanceTrip(user, id));
        Intent fare = StandIn.started(ride, TripFareActivity.class);
        assertEquals(id, ((TripFareData) fare.getParcelableExtra(TripFareData.class.getName())).getOrderId());
        assertTrue(ride.isFinishing());
        // It shows the trip's bill from the stand-in: the fare.
        TripFareActivity bill = Robolectric.buildActivity(TripFareActivity.class, fare).setup().get();
        String total = NumberFormat.getNumberInstance(Locale.US).format(((Number) requested.get("fare")).longValue());
        assertTrue(waitFor(() -> texts(bill.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(total))));
    }

    @Test
    public void aBodaRideIsRequestedAndAcceptedOnAPhoneInTurkish() throws Exception {
        // On a phone in Turkish ("RIDE" lower-cases to "rıde", "ride" upper-cases to "RİDE"), the ride
        // still goes out as a regular ride, and the driver's acceptance shows the accepted screen.
        Locale phone = Locale.getDefault();
        try {
            stub = StandIn.start();
            State.User user = StandIn.signIn(stub);
            Locale.setDefault(new Locale("tr", "TR"));
            RideActivity ride = requestRide(user);
            Map<String, Object> requested = stub.state().rides.get(user.id).get(0);
            assertEquals("regular_ride", requested.get("type"));
            assertTrue(waitFor(() -> stub.calls().stream().anyMatch(c -> "WS".equals(c.method) && c.rawBody.contains("phx_join"))));
            assertEquals("accepted", stub.state().advanceTrip(user, (String) requested.get("id")));
            assertTrue(waitFor(() -> shown(ride) instanceof RideAcceptedFragment));
        } finally {
            Locale.setDefault(phone);
        }
    }

    @Test
    public void aRideAfterAFinishedOneStartsOnThePickUp() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        RideActivity ride = requestRide(user);
        String id = (String) stub.state().rides.get(user.id).get(0).get("id");
        assertTrue(waitFor(() -> stub.calls().stream().anyMatch(c -> "WS".equals(c.method) && c.rawBody.contains("phx_join"))));
        for (String status : List.of("accepted", "arrived", "started", "ended")) assertEquals(status, stub.state().advanceTrip(user, id));
        StandIn.started(ride, TripFareActivity.class);
        // The finished ride is not an ongoing one: the home's ride entry books a new ride from its pick-up.
        Touch.touchText(home.getWindow().getDecorView(), home.getString(R.string.promo_code_title_default));
        RideActivity again = Robolectric.buildActivity(RideActivity.class, StandIn.started(home, RideActivity.class)).setup().get();
        assertTrue(waitFor(() -> shown(again) instanceof NewRideSelectPlaceFragment));
        assertTrue(!again.isFinishing());
    }

    @Test
    public void backFromThePaymentListShowsTheTiersAgain() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        StandIn.location(0.335, 32.568);
        home = StandIn.openHome(stub);
        // The home's car tile books a car: the pick-up and drop-off searched and tapped.
        Touch.touchText(home.getWindow().getDecorView(), home.getString(R.string.promo_code_title_ride));
        RideActivity ride = Robolectric.buildActivity(RideActivity.class, StandIn.started(home, RideActivity.class)).setup().get();
        assertTrue(waitFor(() -> firstRow(ride) == app.ui.state.ViewState.ViewType.HEADER2.ordinal()));
        Touch.touch(ride.findViewById(R.id.pickUpTextField).findViewById(R.id.sbrt_pick_drop_input_text));
        assertTrue(waitFor(() -> firstRow(ride) == app.ui.state.ViewState.ViewType.HEADER.ordinal()));
        search(ride, R.id.pickUpTextField, "kampala road", "Kampala Road");
        assertTrue(waitFor(() -> texts(ride.findViewById(R.id.pickUpTextField)).stream().anyMatch(t -> t.startsWith("Kampala Road"))));
        search(ride, R.id.dropOffTextField, "garden", "Garden City Mall");
        // The summary's two car tiers; the payment selector shows the payment list in their place.
        assertTrue(waitFor(() -> shown(ride) instanceof RideSummaryFragment
                && texts(ride.findViewById(R.id.priceEstimationTiersLayout)).containsAll(List.of("Car", "Comfort"))));
        View tiers = ride.findViewById(R.id.priceEstimationTiersLayout);
        View payments = ride.findViewById(R.id.priceEstimationPaymentMethodsLayout);
        Touch.touch(ride.findViewById(R.id.sb_payment_selector_card));
        assertTrue(waitFor(() -> payments.isShown() && !tiers.isShown()));
        // Back closes the list: the tiers again, and the ride screen stays.
        ride.onBackPressed();
        assertTrue(waitFor(() -> tiers.isShown() && !payments.isShown()));
        assertTrue(!ride.isFinishing());
    }

    @Test
    public void aRidePaidFromTheWalletIsTakenFromItAsItEnds() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        State.Wallet wallet = stub.state().wallet(user, "UGX");
        wallet.balance = 30_000;
        // The wallet chosen from the summary's payment list pays the ride.
        RideActivity ride = openSummary();
        Touch.touch(ride.findViewById(R.id.sb_payment_selector_card));
        View payments = ride.findViewById(R.id.priceEstimationPaymentMethodsLayout);
        assertTrue(waitFor(payments::isShown));
        Touch.touchText(payments, ride.getString(R.string.walletTitle));
        long joins = userJoins(user);
        Map<String, Object> requested = requestRide(user, ride);
        assertEquals("wallet", ((Map<?, ?>) requested.get("payment_method")).get("type"));
        String id = (String) requested.get("id");
        // The ride under way, the app joins the user's topic, where the trip's steps come. (Earlier
        // tests' work still running may have joined it before.)
        assertTrue(waitFor(() -> userJoins(user) > joins));
        for (String status : List.of("accepted", "arrived", "started", "ended")) assertEquals(status, stub.state().advanceTrip(user, id));
        // Ended, the fare is taken from the wallet, and the trip's fare screen reads a credit payment.
        assertEquals(30_000 - ((Number) requested.get("fare")).doubleValue(), wallet.balance, 0.001);
        TripFareActivity bill = Robolectric.buildActivity(TripFareActivity.class, StandIn.started(ride, TripFareActivity.class)).setup().get();
        assertTrue(waitFor(() -> texts(bill.getWindow().getDecorView()).containsAll(
                List.of(bill.getString(R.string.payment_status_credit), bill.getString(R.string.payment_method_credit)))));
    }

    @Test
    public void aDriverWhoAcceptsAndArrivesAtOnceShowsTheArrivedScreen() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        RideActivity ride = requestRide(user);
        String id = (String) stub.state().rides.get(user.id).get(0).get("id");
        assertTrue(waitFor(() -> stub.calls().stream().anyMatch(c -> "WS".equals(c.method) && c.rawBody.contains("phx_join"))));
        // (the accepted screen is replaced before it was laid out)
        assertEquals("accepted", stub.state().advanceTrip(user, id));
        assertEquals("arrived", stub.state().advanceTrip(user, id));
        assertTrue(waitFor(() -> shown(ride) instanceof RideArrivedFragment));
    }

    @Test
    public void aTypedMessageIsSentFromTheChat() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        RideActivity ride = requestRide(user);
        Map<String, Object> requested = stub.state().rides.get(user.id).get(0);
        String id = (String) requested.get("id");
        assertTrue(waitFor(() -> stub.calls().stream().anyMatch(c -> "WS".equals(c.method) && c.rawBody.contains("phx_join"))));
        assertEquals("accepted", stub.state().advanceTrip(user, id));
        assertTrue(waitFor(() -> shown(ride) instanceof RideAcceptedFragment));
        ChatActivity chat = openChat(ride, id);
        // Joined, the chat invites a message; the typed one is sent, kept on the trip and listed.
        EditText input = chat.findViewById(R.id.input);
        assertTrue(waitFor(() -> chat.getString(R.string.add_comment).contentEquals(input.getHint())));
        input.requestFocus();
        for (char c : "At the gate".toCharArray()) {
            input.append(String.valueOf(c));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        Touch.touchText(chat.getWindow().getDecorView(), chat.getString(R.string.chat_send));
        assertTrue(waitFor(() -> requested.get("chat") instanceof List
                && ((List<?>) requested.get("chat")).stream().anyMatch(m -> "At the gate".equals(((Map<?, ?>) m).get("message")))));
        assertTrue(StandIn.until(() -> byText(chat.findViewById(R.id.ride_list), "At the gate") != null));
    }

    /** The chat the accepted screen's chat card opens, once it has joined the trip's chat room. (The
     * chat, opened over the ride screen in the device's task of two activities, asks the device for that task.) */
    private ChatActivity openChat(RideActivity ride, String id) throws InterruptedException {
        ActivityManager.RecentTaskInfo task = new ActivityManager.RecentTaskInfo();
        task.numActivities = 2;
        ActivityManager.AppTask appTask = ShadowAppTask.newInstance();
        shadowOf(appTask).setTaskInfo(task);
        shadowOf((ActivityManager) ride.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(List.of(appTask));
        long joins = chatJoins(id);
        Touch.touch(ride.findViewById(R.id.cv_chat_receive));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, StandIn.started(ride, ChatActivity.class)).setup().get();
        assertTrue(waitFor(() -> chatJoins(id) > joins));
        // (and once the app's start has cleared the chats of no ride, 10 s after the first graph's start)
        assertTrue(waitFor(() -> chat.getSharedPreferences("CHAT_PREF", Context.MODE_PRIVATE).contains("MESSAGE_KEY")));
        return chat;
    }

    @Test
    public void theDriverNumberTypedAfterThePairButtonOrdersAPairedRide() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        RideActivity ride = openSummary();
        // The pair button opens the sheet that takes a driver's number; its Submit is off while it is empty.
        View sheet = pairSheet(ride).getDialog().getWindow().getDecorView();
        View submit = sheet.findViewById(R.id.submitButtonLayout).findViewById(R.id.primaryButton);
        assertTrue(!submit.isEnabled());
        EditText number = sheet.findViewById(R.id.driverNumberInput);
        number.requestFocus();
        number.setText("1042");
        assertTrue(waitFor(submit::isEnabled));
        // Submitted, the number orders a ride paired with that driver at the stand-in, and the driver is searched.
        Touch.touch(submit);
        assertTrue(waitFor(() -> shown(ride) instanceof RideSearchingGartaRaFragment && stub.state().rides.containsKey(user.id)));
        assertEquals("paired_ride", stub.state().rides.get(user.id).get(0).get("type"));
        assertEquals("1042", last("/trip_requests").string("trip_request", "pairing_id"));
        // It goes to that driver, Musa Kato (Peter Ssali is nearer the pick-up).
        assertTrue(waitFor(() -> stub.calls().stream().anyMatch(c -> "WS".equals(c.method) && c.rawBody.contains("phx_join"))));
        assertEquals("accepted", stub.state().advanceTrip(user, (String) stub.state().rides.get(user.id).get(0).get("id")));
        assertTrue(waitFor(() -> texts(ride.findViewById(R.id.contentFrame)).stream().anyMatch(t -> t.contains("Musa"))));
    }

    @Test
    public void theDriverNumberSheetCancelledLeavesRequestRideToOrderTheRide() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        RideActivity ride = openSummary();
        DialogFragment sheet = pairSheet(ride);
        Touch.touch(sheet.getDialog().getWindow().getDecorView().findViewById(R.id.cancelButton));
        // Cancelled, the sheet leaves Request ride on, which orders the ride.
        View order = ride.findViewById(R.id.priceEstimationOrderButton).findViewById(R.id.customUnelevatedButton);
        assertTrue(waitFor(() -> !sheet.isAdded() && order.isEnabled()));
        Touch.touch(order);
        assertTrue(waitFor(() -> shown(ride) instanceof RideSearchingGartaRaFragment && stub.state().rides.containsKey(user.id)));
    }

    @Test
    public void requestRideAfterThePairUnavailableCardsBackOrdersAnUnpairedRide() throws Exception {
        stub = StandIn.start();
        State.User user = StandIn.signIn(stub);
        RideActivity ride = openSummary();
        View sheet = pairSheet(ride).getDialog().getWindow().getDecorView();
        View submit = sheet.findViewById(R.id.submitButtonLayout).findViewById(R.id.primaryButton);
        EditText number = sheet.findViewById(R.id.driverNumberInput);
        number.requestFocus();
        number.setText("5555");
        assertTrue(waitFor(submit::isEnabled));
        // No boda driver carries 5555: the pair-unavailable card, whose Back returns to the summary.
        Touch.touch(submit);
        assertTrue(waitFor(() -> shown(ride) instanceof RidePairGartaRaUnavailableFragment));
        Touch.touch(ride.findViewById(R.id.secondaryContainer).findViewById(R.id.secondaryButton));
        String fare = NumberFormat.getNumberInstance(Locale.US).format(((Number) stub.state().estimates.values().iterator().next().get("fare")).longValue());
        assertTrue(waitFor(() -> shown(ride) instanceof RideSummaryFragment
                && texts(ride.findViewById(R.id.priceEstimationTiersLayout)).stream().anyMatch(t -> t.contains(fare))));
        // Request ride there orders a normal ride, without the refused number.
        Touch.touch(ride.findViewById(R.id.priceEstimationOrderButton).findViewById(R.id.customUnelevatedButton));
        assertTrue(waitFor(() -> shown(ride) instanceof RideSearchingGartaRaFragment && stub.state().rides.containsKey(user.id)));
        assertEquals("regular_ride", stub.state().rides.get(user.id).get(0).get("type"));
    }

    /** The sheet that takes a driver's number, opened by the summary's pair button. */
    private static DialogFragment pairSheet(RideActivity ride) throws InterruptedException {
        Touch.touch(ride.findViewById(R.id.priceEstimationPairButton).findViewById(R.id.customUnelevatedButton));
        assertTrue(waitFor(() -> ride.getSupportFragmentManager().findFragmentByTag("CheckPairAvailabilityBottomDialogFragment") != null));
        return (DialogFragment) ride.getSupportFragmentManager().findFragmentByTag("CheckPairAvailabilityBottomDialogFragment");
    }

    /** A boda ride from Acacia Mall to Nakasero Market, booked from the home as the user does; the
     * ride screen searching for a driver. */
    private RideActivity requestRide(State.User user) throws Exception {
        RideActivity ride = openSummary();
        requestRide(user, ride);
        return ride;
    }

    /** The summary's Request ride touched: the ride the stand-in records, searched for a driver. */
    private Map<String, Object> requestRide(State.User user, RideActivity ride) throws Exception {
        // Requesting it records the ride at the stand-in and searches for a driver.
        Touch.touch(ride.findViewById(R.id.priceEstimationOrderButton).findViewById(R.id.customUnelevatedButton));
        assertTrue(waitFor(() -> shown(ride) instanceof RideSearchingGartaRaFragment && stub.state().rides.containsKey(user.id)));
        List<Map<String, Object>> booked = stub.state().rides.get(user.id);
        assertEquals(1, booked.size());
        Map<String, Object> requested = booked.get(0);
        assertEquals("requested", requested.get("status"));
        assertEquals("Acacia Mall, Kololo", requested.get("pickup_location_address"));
        assertEquals("Nakasero Market, Nakasero", requested.get("dropoff_location_address"));
        assertEquals(stub.state().estimates.values().iterator().next().get("fare"), requested.get("fare"));
        return requested;
    }

    /** The summary of a boda ride from Acacia Mall to Nakasero Market, chosen from the home as the user does. */
    private RideActivity openSummary() throws Exception {
        stub.state().addPlace("Acacia Mall", "Kololo", 0.3379, 32.5870);
        stub.state().addPlace("Nakasero Market", "Nakasero", 0.3136, 32.5790);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        StandIn.location(0.335, 32.568);
        // The home loads the city's settings, which the booking reads.
        home = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "", "", false)).setup().get();
        assertTrue(waitFor(() -> stub.calls().stream().anyMatch(c -> c.path.endsWith("settings.json"))));

        // (the device has its position as the sheet opens)
        RideActivity ride = Robolectric.buildActivity(RideActivity.class,
                RideActivity.Companion.createBodaIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        assertNotNull(ride.findViewById(R.id.map_view));
        // A new booking starts on choosing the pick-up, from the device's position (looked up at
        // the stand-in) or searched by name.
        assertTrue(waitFor(() -> shown(ride) instanceof NewRideSelectPlaceFragment));
        assertTrue(waitFor(() -> texts(ride.findViewById(R.id.pickUpTextField)).stream().anyMatch(t -> t.startsWith("Makerere University"))));
        // With the pick-up set, the sheet moves on to the drop-off (its list's drop-off header); the
        // pick-up field's icon then turns the pick-up field to searching.
        assertTrue(waitFor(() -> firstRow(ride) == app.ui.state.ViewState.ViewType.HEADER2.ordinal()));
        Touch.touch(ride.findViewById(R.id.pickUpTextField).findViewById(R.id.sbrt_drop_off_icon_btn));
        // The sheet is back on the pick-up (its list's pick-up header), where the typed name is searched.
        assertTrue(waitFor(() -> firstRow(ride) == app.ui.state.ViewState.ViewType.HEADER.ordinal()));
        EditText pickUp = ride.findViewById(R.id.pickUpTextField).findViewById(R.id.sbrt_pick_drop_input_text);
        pickUp.requestFocus();
        pickUp.setText("acacia");
        assertTrue(waitFor(() -> texts(ride.findViewById(R.id.placesList)).contains("Acacia Mall")));
        assertTrue(!texts(ride.findViewById(R.id.placesList)).contains("Nakasero Market"));
        Call search = last("/places/autocomplete");
        assertEquals("acacia", search.queryFirst("query"));
        assertEquals("kampala", search.queryFirst("city"));

        // The places are tapped: the pick-up, then the drop-off searched in its own field.
        Touch.touchText(ride.findViewById(R.id.placesList), "Acacia Mall");
        EditText dropOff = ride.findViewById(R.id.dropOffTextField).findViewById(R.id.sbrt_pick_drop_input_text);
        assertTrue(waitFor(() -> texts(ride.findViewById(R.id.pickUpTextField)).stream().anyMatch(t -> t.startsWith("Acacia Mall"))));
        dropOff.requestFocus();
        dropOff.setText("nakasero");
        assertTrue(waitFor(() -> texts(ride.findViewById(R.id.placesList)).contains("Nakasero Market")));
        Touch.touchText(ride.findViewById(R.id.placesList), "Nakasero Market");

        // The summary shows the stand-in's fare for the trip.
        assertTrue(waitFor(() -> shown(ride) instanceof RideSummaryFragment && !stub.state().estimates.isEmpty()));
        Map<String, Object> estimate = stub.state().estimates.values().iterator().next();
        String fare = NumberFormat.getNumberInstance(Locale.US).format(((Number) estimate.get("fare")).longValue());
        assertTrue(waitFor(() -> texts(ride.findViewById(R.id.priceEstimationTiersLayout)).stream().anyMatch(t -> t.contains(fare))));
        return ride;
    }

    /** The place typed in the field (its start) tapped in the list of places found. */
    private static void search(RideActivity ride, int field, String typed, String place) throws InterruptedException {
        EditText input = ride.findViewById(field).findViewById(R.id.sbrt_pick_drop_input_text);
        input.requestFocus();
        input.setText(typed);
        assertTrue(waitFor(() -> texts(ride.findViewById(R.id.placesList)).stream().anyMatch(t -> t.startsWith(place))));
        Touch.touchText(ride.findViewById(R.id.placesList), place);
    }

    private long userJoins(State.User user) {
        return stub.calls().stream().filter(c -> "WS".equals(c.method) && c.path.equals("room:notifications::" + user.id) && c.rawBody.contains("phx_join")).count();
    }

    private long chatJoins(String trip) {
        return stub.calls().stream().filter(c -> "WS".equals(c.method) && c.path.equals("room:chat::" + trip) && c.rawBody.contains("phx_join")).count();
    }

    private Call last(String path) {
        return stub.calls().stream().filter(c -> c.path.equals(path)).reduce((a, b) -> b).get();
    }

    /** The type of the places list's first row, -1 while it has none. */
    private static int firstRow(RideActivity ride) {
        androidx.recyclerview.widget.RecyclerView list = ride.findViewById(R.id.placesList);
        return list != null && list.getChildCount() > 0 ? list.getChildViewHolder(list.getChildAt(0)).getItemViewType() : -1;
    }

    private static Fragment shown(RideActivity ride) {
        return ride.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static View byText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
