/*
 * Models one performance-monitoring session as a random identifier, a start Timer and a flag
 * saying whether gauge data should be collected. create draws the identifier from a UUID and sets
 * the flag by sampling against remote configuration. toProto and the static toProtos turn sessions
 * into protobuf messages. The class is Parcelable, so writeToParcel and the private Parcel
 * constructor must keep the same field order: id, flag byte, timer.
 */
package app.perf.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.util.Clock;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.SessionVerbosity;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Representation of app session which contains session id and gauges enabled state. */
public class PerfSession implements Parcelable {

  public static final Creator<PerfSession> CREATOR =
      new Creator<PerfSession>() {
        @Override
        public PerfSession createFromParcel(Parcel source) {
          return new PerfSession(source);
        }

        @Override
        public PerfSession[] newArray(int size) {
          return new PerfSession[size];
        }
      };

  private final String sessionId;
  private boolean gaugesEnabled = false;
  private final Timer sessionInfo;

  public static com.google.firebase.perf.v1.PerfSession[] toProtos(List<PerfSession> sessions) {
    // An empty list yields null rather than an empty array, so callers must check for null.
    if (sessions.isEmpty()) {
      return null;
    }

    com.google.firebase.perf.v1.PerfSession[] protos = new com.google.firebase.perf.v1.PerfSession[sessions.size()];
    com.google.firebase.perf.v1.PerfSession firstSession = sessions.get(0).toProto();

    // The first later session with gauge collection enabled is moved to the front.
    boolean gaugeEnabledSessionPresent = false;
    // Example: flags [false, false, true, true] give [s2, s1, s0, s3]. The third session swaps
    // places with the first, and a later gauge session keeps its index. The first session's own
    // flag is not checked, so a later gauge session moves ahead even when the first already has
    // gauges.
    for (int i = 1; i < sessions.size(); ++i) {
      com.google.firebase.perf.v1.PerfSession proto = sessions.get(i).toProto();
      if (!gaugeEnabledSessionPresent && sessions.get(i).isGaugeCollectionEnabled()) {
        gaugeEnabledSessionPresent = true;
        protos[0] = proto;
        protos[i] = firstSession;
      } else {
        protos[i] = proto;
      }
    }
    if (!gaugeEnabledSessionPresent) {
      protos[0] = firstSession;
    }
    return protos;
  }

  public static PerfSession create() {
    // Hyphens are stripped, so the id is the 32 hex characters of a random UUID.
    String sessionId = UUID.randomUUID().toString().replace("-", "");
    PerfSession session = new PerfSession(sessionId, new Clock());

    session.setGaugesEnabled(shouldCollect());

    return session;
  }

  public static boolean shouldCollect() {

    ConfigResolver configResolver = ConfigResolver.getInstance();
    // Math.random returns a value in [0, 1), so a rate of 0 never samples and a rate of 1 always
    // does. For example, a rate of 0.01 enables gauges for about one session in a hundred, and
    // only when monitoring is enabled at all.
    return configResolver.isPerformanceMonitoringEnabled() && (Math.random() < configResolver.getSessionsSamplingRate());
  }

  public com.google.firebase.perf.v1.PerfSession toProto() {
    com.google.firebase.perf.v1.PerfSession.Builder proto = com.google.firebase.perf.v1.PerfSession.newBuilder().setSessionId(sessionId);
    if (gaugesEnabled) {
      proto.addSessionVerbosity(SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS);
    }
    return proto.build();
  }

  public Timer getSessionInfo() {
    return sessionInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public boolean isOlderThanMaxDuration() {
    // The timer's duration is truncated to whole minutes before the strict comparison. With a
    // limit of 240, a session counts as too old only once 241 full minutes are reached.
    long sessionAge = TimeUnit.MICROSECONDS.toMinutes(sessionInfo.getDurationMicros());
    long maxDuration = ConfigResolver.getInstance().getSessionsMaxDurationMinutes();
    return sessionAge > maxDuration;
  }

  public boolean isGaugesEnabled() {
    return gaugesEnabled;
  }

  /**
   * Returns the same flag as isGaugesEnabled; toProtos reads it under this name.
   */
  public boolean isGaugeCollectionEnabled() {
    return gaugesEnabled;
  }

  public String getSessionId() {
    return sessionId;
  }

  public void setGaugesEnabled(boolean gaugesEnabled) {
    this.gaugesEnabled = gaugesEnabled;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(sessionId);
    dest.writeByte((byte) (gaugesEnabled ? 1 : 0));
    dest.writeParcelable(sessionInfo, 0);
  }

  /**
   * The timer is taken from the clock once, at construction, and isOlderThanMaxDuration measures
   * against it.
   */
  public PerfSession(String sessionId, Clock sessionInfoBuilder) {
    this.sessionId = sessionId;
    this.sessionInfo = sessionInfoBuilder.getTime();
  }

  private PerfSession(Parcel parcel) {
    sessionId = parcel.readString();

    gaugesEnabled = parcel.readByte() != 0;
    // Reads must mirror the order in writeToParcel. The Timer class loader is passed so the nested
    // Parcelable can be rebuilt.
    sessionInfo = parcel.readParcelable(Timer.class.getClassLoader());
  }
}
