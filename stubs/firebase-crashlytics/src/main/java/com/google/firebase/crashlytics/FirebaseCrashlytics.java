// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics is not
// served by the package registry). Written from this project's callers: one instance per process
// that keeps what a crash report would carry (log lines, custom keys, user id, non-fatal
// exceptions) in memory and echoes each entry to the JVM's logger. Nothing is sent anywhere.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
  private static final Logger LOG = Logger.getLogger("FirebaseCrashlytics");

  private final List<String> logs = new ArrayList<>();
  private final Map<String, String> customKeys = new LinkedHashMap<>();
  private final List<Throwable> recordedExceptions = new ArrayList<>();
  private String userId;

  private FirebaseCrashlytics() {}

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public synchronized void log(String message) {
    logs.add(message);
    LOG.fine(message);
  }

  public synchronized void recordException(Throwable throwable) {
    if (throwable == null) {
      return;
    }
    recordedExceptions.add(throwable);
    LOG.log(Level.FINE, "non-fatal", throwable);
  }

  public synchronized void setCustomKey(String key, String value) {
    customKeys.put(key, value);
  }

  public void setCustomKey(String key, boolean value) {
    setCustomKey(key, Boolean.toString(value));
  }

  public synchronized void setUserId(String identifier) {
    userId = identifier;
  }

  /** What has been kept so far: the report's log lines, keys, user id and exceptions. */
  public synchronized List<String> getLogs() {
    return Collections.unmodifiableList(new ArrayList<>(logs));
  }

  public synchronized Map<String, String> getCustomKeys() {
    return Collections.unmodifiableMap(new LinkedHashMap<>(customKeys));
  }

  public synchronized String getUserId() {
    return userId;
  }

  public synchronized List<Throwable> getRecordedExceptions() {
    return Collections.unmodifiableList(new ArrayList<>(recordedExceptions));
  }
}
