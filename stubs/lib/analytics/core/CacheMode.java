// Stand-in for the analytics SDK's CacheMode (lib.analytics.core), a service not rebuilt here: only the value this app uses.
package lib.analytics.core;

public enum CacheMode {
    DEFAULT
}
