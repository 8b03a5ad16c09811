/*
 * Checks the signed-in home against BackendStub in four scenarios. The first follows the start
 * screen's route into MainActivity and checks the greeting, wallet card and services it fills. The
 * second feeds back a refused notification permission, which must raise the app's dialog leading
 * to settings. The third has the wallet guide card open the guide in Uganda's wording, and the
 * fourth has a news item open its detail. Robolectric only records started activities, so each
 * test reads the recorded intents through shadowOf and builds the next activity itself. Touches on
 * the loading home are retried inside waitFor, because its views can be replaced between a check
 * and the touch.
 */
package com.gartara.presentation.ui.main;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import androidx.fragment.app.Fragment;

import com.gartara.presentation.ui.main.contents.home.news.NewsDetailFragment;
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.MobileMoneyDepositActivity;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.discover.DiscoverVirtualWalletFragment;
import com.gartara.presentation.ui.main.contents.home.virtualwallet.guide.VirtualWalletGuideActivity;
import com.gartara.presentation.ui.splash.StandIn;
import com.gartara.presentation.ui.splash.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.R;
import backend.BackendStub;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class HomeFirstLoadTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        // Stops BackendStub only if start assigned it; endProcess runs in either case.
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void signedInHomeShowsGreetingWalletAndServicesAndStaysOnTop() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        // A one-element array carries the intent out of the polling lambda.
        Intent[] launched = new Intent[1];
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity's route is not taken within setup, so its first started intent is polled
        // for.
        assertTrue(waitFor(() -> (launched[0] = shadowOf(start).getNextStartedActivity()) != null));
        Intent next = launched[0];
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The user allows the location the home asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView greeting = home.findViewById(R.id.greetingText);
        ViewGroup wallet = home.findViewById(R.id.walletContainer);
        ViewGroup services = home.findViewById(R.id.featuresContainer);
        // The wallet card of a new user in Uganda: its title invites to the wallet.
        String card = home.getString(R.string.walletCardTitleNoBalanceUganda);
        // The wait's result is not asserted; the three assertions below repeat its parts so a
        // timeout names the one that failed.
        waitFor(() -> greeting.getText().toString().contains("Ada") && StandIn.texts(wallet).contains(card)
                && services.getChildCount() > 0);
        assertTrue(greeting.getText().toString(), greeting.getText().toString().contains("Ada"));
        assertTrue("the wallet card", StandIn.texts(wallet).contains(card));
        assertTrue("the services", services.getChildCount() > 0);
        // No deposit form opened over the home (the user asked for no top-up).
        for (Intent started = shadowOf(home).getNextStartedActivity(); started != null; started = shadowOf(home).getNextStartedActivity()) {
            assertNotEquals(MobileMoneyDepositActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void aDeclinedNotificationPermissionShowsThePermissionDialog() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        MainActivity home = StandIn.openHome(stub);
        // The home asks for the notification permission; the user declines it (the start's `deny`).
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // Each poll pops one recorded intent for result, so requests with other actions are
        // dropped until the permission request turns up.
        assertTrue(waitFor(() -> (asked[0] = shadowOf(home).getNextStartedActivityForResult()) != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(asked[0].intent.getAction())));
        String[] names = asked[0].intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] denied = new int[names.length];
        // One PERMISSION_DENIED per requested name, so the results array matches the names array
        // in length.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Delivers the refusal the way the system permission screen's answer arrives, with the
        // names and results extras it carries.
        shadowOf(home).receiveResult(asked[0].intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied));
        // The app's permission dialog: its title and message, and its button opens the app's settings.
        String title = home.getString(R.string.notification_permission_title);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title)));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(StandIn.texts(dialog).contains(home.getString(R.string.notification_permission_message)));
        Touch.touchText(dialog, home.getString(R.string.see_settings));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void discoverWalletGuideIsTheOneOfTheUsersCountry() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        MainActivity home = StandIn.openHome(stub);
        // The loading home may put a new card in place between the wait and the touch, so the card
        // on screen is touched again until the guide starts.
        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> {
            Fragment card = StandIn.find(home.getSupportFragmentManager(), DiscoverVirtualWalletFragment.class);
            // A zero-height button is not laid out yet, so the poll waits rather than touching it.
            if (card == null || card.getView() == null || card.requireView().findViewById(R.id.guideButton).getHeight() == 0) return false;
            try {
                Touch.touch(card.requireView().findViewById(R.id.guideButton));
            } catch (AssertionError replacedMeanwhile) {
                return false;
            }
            // Pops recorded intents until the guide's appears; any others started meanwhile are
            // discarded.
            for (Intent i; started[0] == null && (i = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(VirtualWalletGuideActivity.class.getName())) started[0] = i;
            }
            return started[0] != null;
        }));
        Intent next = started[0];
        VirtualWalletGuideActivity guide = Robolectric.buildActivity(VirtualWalletGuideActivity.class, next).setup().get();
        String uganda = guide.getString(R.string.guideDescriptionUganda);
        TextView[] description = new TextView[1];
        // Again the wait's outcome is unchecked; the assertEquals below shows the text actually
        // found.
        waitFor(() -> (description[0] = guide.findViewById(R.id.guideDescriptionTextView)) != null
                && uganda.contentEquals(description[0].getText()));
        assertEquals(uganda, description[0].getText().toString());
    }

    @Test
    public void newsItemOpensItsDetail() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        MainActivity home = StandIn.openHome(stub);
        // The city's news (the stand-in's for Kampala) is listed on the home; a tap opens its detail.
        // The loading home may lay the list out again between the wait and the touch: touched until it takes.
        assertTrue(waitFor(() -> {
            // The text is looked for first, so the touch is tried only once the list holds it.
            if (!StandIn.texts(home.getWindow().getDecorView()).contains("News in Kampala")) return false;
            try {
                Touch.touchText(home.getWindow().getDecorView(), "News in Kampala");
            } catch (AssertionError notYetOnScreen) {
                return false;
            }
            return true;
        }));
        Fragment[] detail = new Fragment[1];
        // The detail counts only once resumed, so its view exists before the title is read.
        assertTrue(waitFor(() -> (detail[0] = StandIn.find(home.getSupportFragmentManager(), NewsDetailFragment.class)) != null
                && detail[0].isResumed()));
        assertEquals("News in Kampala", ((TextView) detail[0].requireView().findViewById(R.id.lu_title)).getText().toString());
    }
}
