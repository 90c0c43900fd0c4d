// Stand-in for IEventTracker of the native streaming SDK's Java binding (tv.twitch), outside code this build
// does not have: written from the app's calls; modules start and stop locally (README, Stand-ins).
package tv.twitch;

import java.util.HashMap;

/*
 * Stand-in for the native streaming SDK's Java binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 */
public interface IEventTracker {
    ErrorCode trackEvent(String eventName, HashMap<String, Object> properties);
}
