package com.gartara.presentation.ui.main.contents.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartara.presentation.ui.customview.navigation.BodaBottomNavigationView;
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

@RunWith(RobolectricTestRunner.class)
public class MyAccountTabTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void accountTabShowsTheUserAndItsRowsOpenPersonalDetailsAndTheInbox() throws Exception {
        stub = StandIn.start();
        StandIn.signIn(stub);
        // The home stores the user's city, whose messages the inbox lists.
        MainActivity main = StandIn.openHome(stub);
        // The account tab is the bottom bar's third item.
        ((BodaBottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItem(2);
        Fragment account = null;
        for (int i = 0; i < 200; i++) {
            idle(1);
            account = StandIn.find(main.getSupportFragmentManager(), MyAccountFragment.class);
            if (account != null && account.getView() != null && "Ada Lovelace".contentEquals(
                    ((TextView) account.requireView().findViewById(R.id.profile_account_name_textview)).getText())) break;
        }
        assertTrue(account != null && account.isResumed());
        assertEquals("Ada Lovelace",
                ((TextView) account.requireView().findViewById(R.id.profile_account_name_textview)).getText().toString());

        account.requireView().findViewById(R.id.profile_account_root).performClick();
        idle(5);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), next.getComponent().getClassName());
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class, next).setup().get();
        TextView first = null;
        for (int i = 0; i < 200; i++) {
            idle(1);
            first = details.findViewById(R.id.firstNameItem) == null ? null
                    : details.findViewById(R.id.firstNameItem).findViewById(R.id.valueText);
            if (first != null && "Ada".contentEquals(first.getText())) break;
        }
        assertTrue(first != null);
        assertEquals("Ada", first.getText().toString());

        // The inbox row opens on top of the tab, inside the tab's own container; clicks are
        // throttled, so the clock moves past the previous tap first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        account.requireView().findViewById(R.id.account_inbox_item).performClick();
        idle(5);
        Fragment inbox = StandIn.find(main.getSupportFragmentManager(), CommunicationsFragment.class);
        assertTrue(inbox != null && inbox.isResumed());
        // The inbox lists the messages of the user's city (the stand-in's data set holds two for Kampala).
        java.util.List<String> shown = StandIn.texts(inbox.requireView());
        for (int i = 0; i < 200 && !(shown.contains("Welcome to GartaRa") && shown.contains("Boda rides at night")); i++) {
            idle(1);
            shown = StandIn.texts(inbox.requireView());
        }
        assertTrue(String.valueOf(shown), shown.contains("Welcome to GartaRa") && shown.contains("Boda rides at night"));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
