/*
 * Drives the account tab end to end under Robolectric against a BackendStub: sign in, open the
 * home and tap the bottom bar's Account item. It then checks the tab's name and row labels, opens
 * personal details from the profile row, and opens the inbox from its row. Each step polls with
 * StandIn.waitFor until the UI reaches the expected state. The found fragment or view is captured
 * through a one-element array, because a lambda can only read effectively final locals. The @After
 * method tears down the stub and the process state however the test ends.
 */
package com.gartara.presentation.ui.main.contents.myaccount;

import static com.gartara.presentation.ui.splash.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.main.contents.myaccount.communications.CommunicationsFragment;
import com.gartara.presentation.ui.main.contents.myaccount.personaldetails.PersonalDetailsActivity;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import backend.BackendStub;
import device.Touch;

@RunWith(RobolectricTestRunner.class)
public class MyAccountTabTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        // The stub is null when StandIn.start failed or never ran, so only a started stub is
        // stopped; endProcess still runs in every case.
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void accountTabShowsTheUserAndItsRowsOpenPersonalDetailsAndTheInbox() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        // The home stores the user's city, whose messages the inbox lists.
        MainActivity main = StandIn.openHome(stub);
        // The user taps the bottom bar's account item.
        Touch.touchText(main.findViewById(R.id.bottom_navigation), "Account");
        Fragment[] tab = new Fragment[1];
        // Passes once the MyAccountFragment exists, its view is created and the name field reads
        // "Ada Lovelace"; contentEquals compares the CharSequence without building a String.
        assertTrue(waitFor(() -> (tab[0] = StandIn.find(main.getSupportFragmentManager(), MyAccountFragment.class)) != null
                && tab[0].getView() != null && "Ada Lovelace".contentEquals(
                        ((TextView) tab[0].requireView().findViewById(R.id.profile_account_name_textview)).getText())));
        Fragment account = tab[0];
        assertTrue(account.isResumed());
        assertEquals("Ada Lovelace",
                ((TextView) account.requireView().findViewById(R.id.profile_account_name_textview)).getText().toString());
        // The rows carry their labels.
        java.util.List<String> labels = StandIn.texts(account.requireView());
        // The whole label list is the failure message, so a missing row shows what was on screen
        // instead.
        assertTrue(String.valueOf(labels), labels.containsAll(java.util.Arrays.asList(
                "Payment method title", "Help title", "Wallet", "In app reviews entry title")));

        Touch.touch(account.requireView().findViewById(R.id.profile_account_root));
        // Robolectric records a started activity's intent without launching it, so the test takes
        // that intent and builds PersonalDetailsActivity from it itself.
        Intent next = StandIn.started(main, PersonalDetailsActivity.class);
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class, next).setup().get();
        TextView[] first = new TextView[1];
        // first[0] is null until the firstNameItem row exists; the wait ends when its valueText
        // reads "Ada".
        assertTrue(waitFor(() -> (first[0] = details.findViewById(R.id.firstNameItem) == null ? null
                : details.findViewById(R.id.firstNameItem).findViewById(R.id.valueText)) != null && "Ada".contentEquals(first[0].getText())));
        assertEquals("Ada", first[0].getText().toString());

        // The inbox row opens on top of the tab, inside the tab's own container; clicks are
        // throttled, so the clock moves past the previous tap first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Touch.touch(account.requireView().findViewById(R.id.account_inbox_item));
        Fragment[] opened = new Fragment[1];
        assertTrue(waitFor(() -> (opened[0] = StandIn.find(main.getSupportFragmentManager(), CommunicationsFragment.class)) != null
                && opened[0].isResumed()));
        Fragment inbox = opened[0];
        // The inbox lists the messages of the user's city (the stand-in's data set holds two for Kampala).
        java.util.List<String> shown = new java.util.ArrayList<>();
        // shown is cleared on every poll so it holds only the latest snapshot, which the following
        // assertion prints on failure.
        boolean listed = waitFor(() -> {
            shown.clear();
            shown.addAll(StandIn.texts(inbox.requireView()));
            return shown.contains("Welcome to GartaRa") && shown.contains("Boda rides at night");
        });
        assertTrue(String.valueOf(shown), listed);
    }
}
