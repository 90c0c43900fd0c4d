package tv.twitch.android.shared.analytics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import tv.twitch.android.network.AppSessionIdProvider;

/**
 * Singleton for tracking app usage metrics (i.e. session ID) throughout app lifecycle.
 */
public class AppSessionIdTracker implements AppSessionIdProvider {

    /**
     * 3 minutes, which is 180,000 ms. The gap between two events must be strictly greater than
     * this to start a new session, so a gap of exactly 180,000 ms keeps the current one.
     */
    private static final double APP_SESSION_TTL_MS = TimeUnit.MINUTES.toMillis(3);

    /**
     * Stays 0 until the first reset, so before that the session length is measured from the zero
     * point of the clock.
     */
    private long mSessionStartTimestampMs = 0;
    /**
     * Starts at 0, so the first event rolls the session over whenever the clock already reads more
     * than 180,000 ms. The random id set below is replaced at that point.
     */
    private long mLastTrackTimestampMs = 0;
    private String mAppSessionId = UUID.randomUUID().toString();

    // Counts since start of the current session. A session starts when the user
    // has not tracked any events in APP_SESSION_TTL_MS.
    private int mSessionVideoPlayCount;
    private int mSessionScreenViewCount;
    private int mSessionChannelProfilesViewedCount;

    /**
     * Returns instance of singleton
     */
    public static AppSessionIdTracker getInstance() {
        return SingletonHolder.Instance;
    }

    /**
     * Package-private, so code in this package can create instances apart from the shared one.
     */
    AppSessionIdTracker() {
    }

    /**
     * Lazily initialized holder of the singleton instance.
     */
    private static final class SingletonHolder {

        private SingletonHolder() {
        }

        /**
         * The JVM initializes this holder only on the first getInstance() call, and class
         * initialization makes that creation thread-safe.
         */
        private static final AppSessionIdTracker Instance = new AppSessionIdTracker();
    }

    /**
     * Retrieves currently active app session ID
     *
     * @return String: app session ID (UUID)
     */
    @Override
    public String getAppSessionId() {
        return mAppSessionId;
    }

    void onTrackEvent(String eventName, Map<String, Object> eventProperties) {
        // Uses elapsedRealtime, a monotonic clock, so changes to the wall clock never trigger a
        // session reset.
        onTrackEvent(eventName, eventProperties, SystemClock.elapsedRealtime());
    }

    /**
     * Processes a tracked event. If more than {@link #APP_SESSION_TTL_MS} passed since the
     * previous tracked event, a new app session id is created and the session metrics are reset.
     * Afterwards the session metrics are updated for this event.
     *
     * @param eventName: name of the event
     * @param eventProperties: properties associated with the event
     * @param timestampMs: time the event occurred
     */
    void onTrackEvent(String eventName, Map<String, Object> eventProperties, long timestampMs) {
        // If time since the last tracked event is greater than TTL, create a new app session id
        if ((Math.abs(timestampMs - mLastTrackTimestampMs)) > APP_SESSION_TTL_MS) {
            // Math.abs means the clock going back by more than the TTL also starts a new session.
            // Example: last event at 1,000,000 and next at 1,180,001 gives a gap of 180,001, which
            // starts a new session.
            mAppSessionId = UUID.randomUUID().toString();
            mSessionVideoPlayCount = 0;
            mSessionScreenViewCount = 0;
            mSessionChannelProfilesViewedCount = 0;
            mSessionStartTimestampMs = timestampMs;
        }

        // Updated on every event, so each event extends the current session by up to another TTL.
        mLastTrackTimestampMs = timestampMs;

        // Track desired metrics.
        if ("video-play".equals(eventName)) {
            mSessionVideoPlayCount++;
        } else if ("screen_view".equals(eventName)) {
            mSessionScreenViewCount++;

            // eventProperties is read only for screen_view events, and it must be non-null for
            // them or this line throws. A missing or non-string screen_name counts the screen but
            // not a profile view.
            Object screenName = eventProperties.get("screen_name");
            if (screenName instanceof String) {
                if (screenName.equals("profile_other") || screenName.equals("profile_own")) {
                    mSessionChannelProfilesViewedCount++;
                }
            }
        }
    }

    int getSessionVideoPlayCount() {
        return mSessionVideoPlayCount;
    }

    int getSessionScreenViewCount() {
        return mSessionScreenViewCount;
    }

    int getSessionChannelProfilesViewedCount() {
        return mSessionChannelProfilesViewedCount;
    }

    long getSessionLengthMinutes() {
        return getSessionLengthMinutes(SystemClock.elapsedRealtime());
    }

    long getSessionLengthMinutes(long currentTimestampMs) {
        // Truncates toward zero: 179,999 ms gives 2 minutes. A timestamp earlier than the session
        // start gives a negative duration.
        long sessionDurationMs = (currentTimestampMs - mSessionStartTimestampMs);
        return TimeUnit.MILLISECONDS.toMinutes(sessionDurationMs);
    }

    Map<String, Object> getAppSessionProperties() {
        Map<String, Object> sessionProps = new HashMap<>();
        // Values are boxed: session_length as a Long in minutes, and the counts as Integers.
        sessionProps.put("session_length", getSessionLengthMinutes());
        sessionProps.put("video_plays", getSessionVideoPlayCount());
        sessionProps.put("screens_viewed", getSessionScreenViewCount());
        sessionProps.put("channels_viewed", getSessionChannelProfilesViewedCount());
        return sessionProps;
    }
}
