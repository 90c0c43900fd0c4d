package tv.twitch.android.app.broadcast;

import io.reactivex.Flowable;

/**
 * Whether the logged-in user is live, and the updates of that status. A Java interface, so Kotlin
 * callers may read {@code isBroadcasting} and {@code currentUserStatusUpdates} as properties or
 * call the getters.
 */
public interface BroadcastProvider {
    /**
     * Live on any platform, as last reported for the logged-in user.
     */
    boolean isBroadcasting();

    /**
     * Broadcasting from this device.
     */
    boolean isMobileBroadcasting();

    Flowable<LiveStatus> getCurrentUserStatusUpdates();
}
