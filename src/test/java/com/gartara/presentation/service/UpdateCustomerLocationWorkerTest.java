/*
 * Schedules location-update work for two trips, one accepted and one picked up, and checks through
 * WorkManager that only the picked-up trip got unique work enqueued under its name.
 */
package com.gartara.presentation.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import androidx.work.WorkManager;

import com.gartara.domain.entity.ride.Service;
import com.gartara.presentation.ui.splash.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class UpdateCustomerLocationWorkerTest {
    private BackendStub stub;

    @After
    public void stop() throws ReflectiveOperationException {
        if (stub != null) stub.stop();
        StandIn.endProcess();
    }

    @Test
    public void onlyAPickedUpTripIsTrackedInTheBackground() throws Exception {
        stub = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        // Permission is granted and location enabled first, so neither can be why the accepted
        // trip's work is absent.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);

        UpdateCustomerLocationWorker.Companion.scheduleWork(app, "trip-waiting", Service.State.ACCEPTED, true);
        UpdateCustomerLocationWorker.Companion.scheduleWork(app, "trip-on-board", Service.State.PICKEDUP, true);

        WorkManager work = WorkManager.getInstance(app);
        // getWorkInfosForUniqueWork returns a future; get blocks for the list. A size of 0 means
        // nothing was enqueued under that name, and 1 means one work request was.
        assertEquals(0, work.getWorkInfosForUniqueWork("trip-waiting").get().size());
        assertEquals(1, work.getWorkInfosForUniqueWork("trip-on-board").get().size());
    }
}
