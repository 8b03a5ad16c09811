package app.perf.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.config.a_2;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import q9.i_2;

import r9.k_2;
import r9.l_2;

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
  private final i_2 sessionInfo;

  /**
   * Returns null, not an empty array, for an empty list. The first gauge-enabled session after
   * index 0 swaps places with index 0. For example, [A, B(gauges), C(gauges)] becomes [B, A, C].
   * Index 0 is never checked itself.
   */
  public static k_2[] toProtos(List<PerfSession> sessions) {
    if (sessions.isEmpty()) {
      return null;
    }

    k_2[] protos = new k_2[sessions.size()];
    k_2 firstSession = sessions.get(0).toProto();

    // The first later session with gauge collection enabled is moved to the front.
    boolean gaugeEnabledSessionPresent = false;
    for (int i = 1; i < sessions.size(); ++i) {
      k_2 proto = sessions.get(i).toProto();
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
    // This gives 32 hex characters with the dashes stripped.
    String sessionId = UUID.randomUUID().toString().replace("-", "");
    PerfSession session = new PerfSession(sessionId, new q9.a_2());

    session.setGaugesEnabled(shouldCollect());

    return session;
  }

  public static boolean shouldCollect() {

    a_2 configResolver = a_2.g();
    // Math.random() is in [0, 1), so a value of 0.25 here lets about one session in four collect
    // gauges. A value of 0 or less never does.
    return configResolver.J() && (Math.random() < configResolver.C());
  }

  public k_2 toProto() {
    k_2.c_2 proto = k_2.X().I(sessionId);
    if (gaugesEnabled) {
      proto.H(l_2.GAUGES_AND_SYSTEM_EVENTS);
    }
    return proto.build();
  }

  public i_2 getSessionInfo() {
    return sessionInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public boolean isOlderThanMaxDuration() {
    // Microseconds are truncated to whole minutes before the strict comparison. For example,
    // 59,999,999 µs counts as 0 minutes.
    long sessionAge = TimeUnit.MICROSECONDS.toMinutes(sessionInfo.b());
    long maxDuration = a_2.g().z();
    return sessionAge > maxDuration;
  }

  public boolean isGaugesEnabled() {
    return gaugesEnabled;
  }

  public boolean isGaugeCollectionEnabled() {
    return gaugesEnabled;
  }

  public String getSessionId() {
    return sessionId;
  }

  public void setGaugesEnabled(boolean gaugesEnabled) {
    this.gaugesEnabled = gaugesEnabled;
  }

  /**
   * The write order must match the read order in the Parcel constructor: string, byte, then
   * parcelable.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(sessionId);
    dest.writeByte((byte) (gaugesEnabled ? 1 : 0));
    dest.writeParcelable(sessionInfo, 0);
  }

  public PerfSession(String sessionId, q9.a_2 sessionInfoBuilder) {
    this.sessionId = sessionId;
    this.sessionInfo = sessionInfoBuilder.a();
  }

  private PerfSession(Parcel parcel) {
    sessionId = parcel.readString();

    // Any nonzero byte reads as true.
    gaugesEnabled = parcel.readByte() != 0;
    sessionInfo = parcel.readParcelable(i_2.class.getClassLoader());
  }
}
