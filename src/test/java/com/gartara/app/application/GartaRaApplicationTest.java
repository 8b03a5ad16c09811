package com.gartara.app.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.gartara.presentation.ui.splash.StandIn;

/**
 * The program's start: Robolectric creates the manifest's Application, whose onCreate injects
 * it through DaggerAppComponent, resets the managers and starts WorkManager with the injected
 * worker factory. The class is reached by name because it compiles only once its graph does
 * (build/kept-out.txt); until then the test is skipped, not passed.
 */
@RunWith(RobolectricTestRunner.class)
public class GartaRaApplicationTest {
  private static final String APPLICATION = "com.gartara.app.application.GartaRaApplication";

  private static final String[] INJECTED = {
    "workerFactory", "dataCache", "buyDataManager", "kycManager", "storage", "preferenceStore",
    "authManager", "sessionStore", "appLifecycleTracker"
  };

  @After
  public void endProcess() throws ReflectiveOperationException {
    StandIn.endProcess();
  }

  @Test
  public void applicationIsCreatedWithItsManagersInjected() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    Assume.assumeTrue(APPLICATION + " is still kept out of the build",
        application.getClass().getName().equals(APPLICATION));

    for (String name : INJECTED) {
      assertNotNull(name + " is injected", field(application, name));
    }
    Configuration configuration = ((Configuration.Provider) application).getWorkManagerConfiguration();
    assertSame(field(application, "workerFactory"), configuration.getWorkerFactory());
    assertEquals(android.util.Log.ERROR, configuration.getMinimumLoggingLevel());
    assertNotNull(WorkManager.getInstance(application));
  }

  private static Object field(Object owner, String name) throws ReflectiveOperationException {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }
}
