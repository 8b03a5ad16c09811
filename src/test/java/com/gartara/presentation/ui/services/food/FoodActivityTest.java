package com.gartara.presentation.ui.services.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartara.domain.entity.place.Location;
import com.gartara.domain.entity.ratingseriver.TripFareData;
import com.gartara.presentation.ui.dialog.ServicesBottomDialogFragment;
import com.gartara.presentation.ui.main.contents.home.merchant.MerchantListFragment;
import com.gartara.presentation.ui.services.food.fragments.cart.FoodCartFragment;
import com.gartara.presentation.ui.services.food.fragments.foodconfirming.FoodConfirmingFragment;
import com.gartara.presentation.ui.services.food.fragments.fooddelivering.FoodDeliveringFragment;
import com.gartara.presentation.ui.services.food.fragments.foodpicking.FoodPickingFragment;
import com.gartara.presentation.ui.services.food.fragments.foodpreparing.FoodPreparingFragment;
import com.gartara.presentation.ui.services.food.fragments.restaurantdetails.RestaurantDetailsFragment;
import com.gartara.presentation.ui.splash.StandIn;
import com.gartara.presentation.ui.topup.TopUpLauncherActivity;
import com.gartara.presentation.ui.tripfare.TripFareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import app.R;
import app.cache.di.DialogPreset;
import app.repository.FoodRepository;
import backend.BackendStub;
import backend.State;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class FoodActivityTest {
    private BackendStub stub;
    private State.User user;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void aDishFromTheMenuOfARestaurantDeliveringToTheAddressGoesInTheCart() throws Exception {
        State.City kampala = start();
        State.Merchant rolex = stub.state().addMerchant(kampala, "Rolex Corner", "restaurant", 0.3480, 32.5830);
        rolex.addDish("Street food", "Rolex", "Eggs rolled in a chapati", 3000);
        stub.state().addMerchant(kampala, "Far Grill", "restaurant", 0.9, 33.2).deliveryRadiusKm = 5;
        FoodActivity food = open();
        // The list opens on its restaurants tab, next to the shops one, with the restaurants that
        // deliver to the address.
        assertTrue(food.findViewById(R.id.cv_restaurants).isShown());
        assertTrue(food.findViewById(R.id.cv_shops).isShown());
        assertTrue(waitFor(() -> row(food, "Rolex Corner") != null));
        assertTrue(row(food, "Far Grill") == null);
        // On this tall screen the whole list, its last page, shows.
        assertTrue(row(food, "Luwombo House") != null);
        Touch.touch(row(food, "Rolex Corner"), "Rolex Corner");
        RestaurantDetailsFragment[] found = new RestaurantDetailsFragment[1];
        View[] add = new View[1];
        assertTrue(waitFor(() -> {
            RestaurantDetailsFragment details = (RestaurantDetailsFragment) StandIn.find(food.getSupportFragmentManager(), RestaurantDetailsFragment.class);
            found[0] = details;
            if (details != null && details.getView() != null) {
                View dishRow = rowWith(details.requireView().findViewById(R.id.menuRecyclerView), R.id.nameText, "Rolex");
                if (dishRow != null) add[0] = dishRow.findViewById(R.id.addButton);
            }
            return add[0] != null;
        }));
        RestaurantDetailsFragment details = found[0];
        Touch.touch(add[0], "Rolex's add button");
        // The cart's card below the menu counts the dish and its price.
        Fragment shown = details;
        assertTrue(waitFor(() -> {
            TextView count = shown.requireView().findViewById(R.id.meal_count_txt);
            return count != null && "1".contentEquals(count.getText());
        }));
        TextView amount = details.requireView().findViewById(R.id.floating_meal_remote_amount_txt);
        assertTrue(amount.getText().toString().contains("UGX"));
        assertTrue(amount.getText().toString().replaceAll("[^0-9]", "").startsWith("3000"));
    }

    @Test
    public void theCartsCheckoutPlacesTheOrderOfItsDishesAndItsTrackingFollowsIt() throws Exception {
        FoodActivity food = checkOutTwoDishes(null);
        assertTrue(waitFor(() -> !stub.state().foodOrders.getOrDefault(user.id, List.of()).isEmpty()));
        Map<String, Object> order = stub.state().foodOrders.get(user.id).get(0);
        assertEquals(2, ((List<?>) order.get("items")).size());
        assertEquals("Kampala Road, Kampala", ((Map<?, ?>) order.get("destination")).get("address"));
        // The tracking screen shows the order waiting for the restaurant, and follows its states,
        // which come over the real-time socket once the app has joined the user's topic there.
        FoodTrackActivity track = Robolectric.buildActivity(FoodTrackActivity.class, StandIn.started(food, FoodTrackActivity.class)).setup().get();
        assertTrue(StandIn.until(() -> track.getSupportFragmentManager().findFragmentById(R.id.flBottomSheet) instanceof FoodConfirmingFragment));
        assertTrue(waitFor(() -> stub.calls().stream().anyMatch(c -> "WS".equals(c.method)
                && c.path.equals("room:notifications::" + user.id) && c.rawBody.contains("phx_join"))));
        assertEquals("confirmed", stub.state().advanceTrip(user, (String) order.get("id")));
        assertTrue(StandIn.until(() -> track.getSupportFragmentManager().findFragmentById(R.id.flBottomSheet) instanceof FoodPreparingFragment));
        // The collapsed sheet shows the order's state within the window.
        assertTrue(StandIn.until(() -> {
            TextView state = track.findViewById(R.id.first_state_title);
            return state != null && state.isShown() && state.getHeight() > 0 && state.getGlobalVisibleRect(new android.graphics.Rect());
        }));
        // A rider comes for it, picks it up and delivers it: the tracking closes for the bill of the
        // rider's ride.
        assertEquals("prepared", stub.state().advanceTrip(user, (String) order.get("id")));
        assertEquals("waiting_for_pickup", stub.state().advanceTrip(user, (String) order.get("id")));
        assertTrue(StandIn.until(() -> track.getSupportFragmentManager().findFragmentById(R.id.flBottomSheet) instanceof FoodPickingFragment));
        assertEquals("picked_up", stub.state().advanceTrip(user, (String) order.get("id")));
        assertTrue(StandIn.until(() -> track.getSupportFragmentManager().findFragmentById(R.id.flBottomSheet) instanceof FoodDeliveringFragment));
        assertEquals("completed", stub.state().advanceTrip(user, (String) order.get("id")));
        Intent bill = StandIn.started(track, TripFareActivity.class);
        assertEquals(order.get("ride_id"), ((TripFareData) bill.getParcelableExtra(TripFareData.class.getName())).getOrderId());
        assertTrue(track.isFinishing());
        // The trip fare screen gets the rider's ride's bill: once it has come, the screen asks for
        // the rating breakdowns it shows with it.
        Robolectric.buildActivity(TripFareActivity.class, bill).setup();
        assertTrue(waitFor(() -> stub.calls().stream().anyMatch(c -> c.path.startsWith("/rating-breakdown/"))));
    }

    @Test
    public void anOrderAboveTheCreditWalletsBalanceAsksForATopUp() throws Exception {
        FoodActivity food = checkOutTwoDishes("wallet");
        assertTrue(waitFor(() -> StandIn.find(food.getSupportFragmentManager(), ServicesBottomDialogFragment.class) != null));
        Fragment dialog = StandIn.find(food.getSupportFragmentManager(), ServicesBottomDialogFragment.class);
        assertTrue(dialog.requireArguments().getParcelable(DialogPreset.class.getName()) instanceof DialogPreset.SimplePreset);
        assertTrue(stub.state().foodOrders.getOrDefault(user.id, List.of()).isEmpty());
        // Its button opens the top-up.
        Touch.touch(dialog.requireView().findViewById(R.id.resIdSawtooth).findViewById(R.id.resIdMaterialButton), "the top-up button");
        StandIn.started(food, TopUpLauncherActivity.class);
    }

    @Test
    public void removingTheCartsOnlyDishReturnsToTheMenu() throws Exception {
        State.City kampala = start();
        stub.state().addMerchant(kampala, "Rolex Corner", "restaurant", 0.3480, 32.5830)
                .addDish("Street food", "Rolex", "Eggs rolled in a chapati", 3000);
        FoodActivity food = open();
        assertTrue(waitFor(() -> row(food, "Rolex Corner") != null));
        Touch.touch(row(food, "Rolex Corner"), "Rolex Corner");
        View[] add = new View[1];
        assertTrue(waitFor(() -> {
            Fragment details = StandIn.find(food.getSupportFragmentManager(), RestaurantDetailsFragment.class);
            View dishRow = details == null || details.getView() == null ? null
                    : rowWith(details.requireView().findViewById(R.id.menuRecyclerView), R.id.nameText, "Rolex");
            return (add[0] = dishRow == null ? null : dishRow.findViewById(R.id.addButton)) != null;
        }));
        Touch.touch(add[0], "Rolex's add button");
        Fragment details = StandIn.find(food.getSupportFragmentManager(), RestaurantDetailsFragment.class);
        assertTrue(waitFor(() -> "1".contentEquals(((TextView) details.requireView().findViewById(R.id.meal_count_txt)).getText())));
        Touch.touch(details.requireView().findViewById(R.id.cart_container_view));
        // The cart's row of the dish: its remove control takes the last one out.
        View[] remove = new View[1];
        assertTrue(waitFor(() -> {
            Fragment cart = StandIn.find(food.getSupportFragmentManager(), FoodCartFragment.class);
            View dishRow = cart == null || cart.getView() == null ? null : rowWith(cart.requireView().findViewById(R.id.Dd), R.id.tvDishName, "Rolex");
            return (remove[0] = dishRow == null ? null : dishRow.findViewById(R.id.ivRemove)) != null && remove[0].isShown();
        }));
        Touch.touch(remove[0], "Rolex's remove control");
        // The emptied cart closes on the restaurant's menu.
        assertTrue(waitFor(() -> StandIn.find(food.getSupportFragmentManager(), FoodCartFragment.class) == null && details.isResumed()));
    }

    /** Puts two dishes of a restaurant in the cart, opens the cart and taps its checkout once the
     * cart is priced, paid as the account prefers (null: its default, cash). */
    private FoodActivity checkOutTwoDishes(String paymentMethod) throws Exception {
        stub = StandIn.start();
        user = StandIn.signIn(stub, "256", "700000001", paymentMethod);
        StandIn.openHome(stub);
        State.Merchant rolex = stub.state().addMerchant(stub.state().cities.get("ug/kampala"), "Rolex Corner", "restaurant", 0.3480, 32.5830);
        rolex.addDish("Street food", "Rolex", "Eggs rolled in a chapati", 3000);
        rolex.addDish("Street food", "Chapati", "Fried flatbread", 1000);
        FoodActivity food = open();
        assertTrue(waitFor(() -> row(food, "Rolex Corner") != null));
        Touch.touch(row(food, "Rolex Corner"), "Rolex Corner");
        for (String dish : new String[]{"Rolex", "Chapati"}) {
            View[] add = new View[1];
            assertTrue(waitFor(() -> {
                Fragment details = StandIn.find(food.getSupportFragmentManager(), RestaurantDetailsFragment.class);
                View dishRow = details == null || details.getView() == null ? null
                        : rowWith(details.requireView().findViewById(R.id.menuRecyclerView), R.id.nameText, dish);
                return (add[0] = dishRow == null ? null : dishRow.findViewById(R.id.addButton)) != null;
            }));
            Touch.touch(add[0], dish + "'s add button");
            // The menu's row shows the dish in the cart, laid out by the list (the rows below move).
            RecyclerView menu = StandIn.find(food.getSupportFragmentManager(), RestaurantDetailsFragment.class).requireView().findViewById(R.id.menuRecyclerView);
            assertTrue(waitFor(() -> seen(rowWith(menu, R.id.nameText, dish), R.id.quantityText, "1")));
        }
        Fragment details = StandIn.find(food.getSupportFragmentManager(), RestaurantDetailsFragment.class);
        assertTrue(waitFor(() -> "2".contentEquals(((TextView) details.requireView().findViewById(R.id.meal_count_txt)).getText())));
        // A second Rolex (its row's +): the menu's row follows the cart.
        RecyclerView menu = details.requireView().findViewById(R.id.menuRecyclerView);
        Touch.touch(rowWith(menu, R.id.nameText, "Rolex").findViewById(R.id.incrementButton), "Rolex's + button");
        assertTrue(waitFor(() -> "3".contentEquals(((TextView) details.requireView().findViewById(R.id.meal_count_txt)).getText())
                && seen(rowWith(menu, R.id.nameText, "Rolex"), R.id.quantityText, "2")));
        Touch.touch(details.requireView().findViewById(R.id.cart_container_view));
        View[] checkout = new View[1];
        assertTrue(waitFor(() -> {
            Fragment cart = StandIn.find(food.getSupportFragmentManager(), FoodCartFragment.class);
            checkout[0] = cart == null || cart.getView() == null ? null : cart.requireView().findViewById(R.id.Jb);
            return checkout[0] != null && checkout[0].isEnabled()
                    && stub.calls().stream().anyMatch(c -> c.path.equals("/food/orders-estimation"));
        }));
        shadowOf(Looper.getMainLooper()).idle();
        // Before checkout the cart shows what is ordered: each dish with its price, and the total
        // (with the data set's delivery fee, UGX 2,000).
        View cart = StandIn.find(food.getSupportFragmentManager(), FoodCartFragment.class).requireView();
        RecyclerView rows = cart.findViewById(R.id.Dd);
        assertTrue(waitFor(() -> seen(rowWith(rows, R.id.tvDishName, "Rolex"), R.id.tvPrice, "UGX 6,000")
                && seen(rowWith(rows, R.id.tvDishName, "Chapati"), R.id.tvPrice, "UGX 1,000")
                && seen(cart, R.id.totalPriceTextView, "UGX 9,000")));
        Touch.touch(checkout[0]);
        return food;
    }

    /** Signs in at the stand-in and opens the home; returns the city the user is in. */
    private State.City start() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        StandIn.openHome(stub);
        return stub.state().cities.get("ug/kampala");
    }

    /** The Food service as the home starts it, delivering to an address in Kampala. */
    private FoodActivity open() throws Exception {
        ActivityController<FoodActivity> controller = Robolectric.buildActivity(FoodActivity.class,
                FoodActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).create();
        FoodActivity food = controller.get();
        // The delivery address is the one the user picked on the map before (this device has no
        // Play services fix), stored as the app's select-location screen stores it.
        java.lang.reflect.Field repository = app.analytics3.FoodEvents.class.getDeclaredField("foodRepository");
        repository.setAccessible(true);
        ((FoodRepository) repository.get(food.getFoodEvents()))
                .setDeliveryLocation(new Location(0.3476, 32.5825, "Kampala Road, Kampala")).blockingAwait();
        controller.start().resume().visible();
        return food;
    }

    /** The row of the restaurant list showing the merchant's name, or null. */
    private static View row(FoodActivity food, String name) {
        Fragment list = StandIn.find(food.getSupportFragmentManager(), MerchantListFragment.class);
        if (list == null || list.getView() == null) return null;
        return rowWith(list.requireView().findViewById(R.id.rv_list), R.id.merchantName, name);
    }

    /** Whether the text view with the id under parent shows the text within the window, once its
     * scrolling parent has brought it into sight (as a user scrolls to it). */
    private static boolean seen(View parent, int id, String text) {
        TextView t = parent == null ? null : parent.findViewById(id);
        if (t == null || !t.getText().toString().contains(text)) return false;
        t.requestRectangleOnScreen(new Rect(0, 0, t.getWidth(), t.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return t.isShown() && t.getHeight() > 0 && t.getGlobalVisibleRect(new Rect());
    }

    private static View rowWith(RecyclerView rows, int textId, String text) {
        for (int c = 0; c < rows.getChildCount(); c++) {
            TextView t = rows.getChildAt(c).findViewById(textId);
            if (t != null && text.contentEquals(t.getText())) return rows.getChildAt(c);
        }
        return null;
    }

}
