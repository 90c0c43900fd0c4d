/*
 * Decides whether cached data is old enough to fetch again, measured from the last recorded
 * refresh against a fixed interval in milliseconds.
 */
package tv.twitch.android.core.fetchers;

import java.util.concurrent.TimeUnit;

public class RefreshPolicy {
    private long mRefreshTimeInMs;
    private Long mLastRefreshed = null;
    private static final long DEFAULT_REFRESH_TIME_MILLIS = TimeUnit.MINUTES.toMillis(5);

    public RefreshPolicy(long refreshTime) {
        this.mRefreshTimeInMs = refreshTime;
    }

    public static RefreshPolicy createDefault() {
        return new RefreshPolicy(DEFAULT_REFRESH_TIME_MILLIS);
    }

    public static RefreshPolicy createAlwaysRefresh() {
        return new RefreshPolicy(0L);
    }

    public void updateLastRefreshTime() {
        this.mLastRefreshed = Long.valueOf(System.currentTimeMillis());
    }

    public boolean shouldRefresh() {
        long currentTime = System.currentTimeMillis();
        Long lastRefreshed = this.mLastRefreshed;
        // Refreshes when nothing has been recorded, or when strictly more than the interval has
        // passed. With 300000 ms and a last refresh at 1000, a time of 301000 gives false and
        // 301001 gives true. With createAlwaysRefresh's 0, a check in the same millisecond as the
        // update still returns false.
        return lastRefreshed == null || currentTime - this.mRefreshTimeInMs > lastRefreshed.longValue();
    }

    public long getLastRefreshTime() {
        Long lastRefreshed = this.mLastRefreshed;
        if (lastRefreshed == null) {
            // Zero stands for "never refreshed".
            return 0L;
        }
        return lastRefreshed.longValue();
    }

    public void reset() {
        this.mLastRefreshed = null;
    }
}
