// Stand-in for Firebase Remote Config's settings (firebase-config is not served): the minimum
// interval between fetches, in seconds, as the app sets it.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long fetchInterval;

    private FirebaseRemoteConfigSettings(long fetchInterval) {
        this.fetchInterval = fetchInterval;
    }

    public long getFetchInterval() {
        return fetchInterval;
    }

    public static class Builder {
        private long fetchInterval;

        public Builder setFetchInterval(int seconds) {
            fetchInterval = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(fetchInterval);
        }
    }
}
