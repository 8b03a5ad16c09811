package com.gartara.app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.gartara.presentation.ui.splash.StandIn;
import com.gartara.presentation.ui.splash.StartActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class GartaRaNotificationServiceTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        // The stub stays null when StandIn.start threw before returning, and then there is nothing
        // to stop.
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void pushWithTitleIsShownAndOpensTheApp() throws Exception {
        stub = StandIn.start();
        Robolectric.buildService(GartaRaNotificationService.class).create().get()
                .onMessageReceived(message("Your ride is here", "communication"));

        // The test expects the notification under id 701; the shadow returns null for an id never
        // posted, so the assertions below would then throw.
        Notification shown = shadowOf(notifications()).getNotification(701);
        assertEquals("Your ride is here", shadowOf(shown).getContentTitle().toString());
        assertEquals(StartActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyPushShowsNothing() throws Exception {
        stub = StandIn.start();
        Robolectric.buildService(GartaRaNotificationService.class).create().get()
                .onMessageReceived(message(null, "communication"));

        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A message as FCM hands it over: data keys, and the notification part when it has a title. */
    private static RemoteMessage message(String title, String event) {
        Bundle bundle = new Bundle();
        bundle.putString("event_name", event);
        bundle.putString("payload", "{}");
        // Only a titled message gets the gcm.n keys, which make RemoteMessage carry a notification
        // part; without them the message is data only, as dataOnlyPushShowsNothing sends it.
        if (title != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", "Tap to open");
        }
        return new RemoteMessage(bundle);
    }
}
