// Stand-in for the analytics SDK's Analytics (lib.analytics.core), a service not rebuilt here: nothing is recorded or sent.
package lib.analytics.core;

import android.content.Context;

/** The SDK's setup. With no service behind it, the options configure nothing and are not kept. */
public final class Analytics {
    private Analytics() {
    }

    public static final class Builder {
        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withCrashReporting(boolean enabled) {
            return this;
        }

        public Builder withSessionTracking(boolean enabled) {
            return this;
        }

        public Builder withLogLevel(int level) {
            return this;
        }

        public Builder withCacheMode(CacheMode cacheMode) {
            return this;
        }

        public Analytics build(Context context, String apiKey) {
            return new Analytics();
        }
    }
}
