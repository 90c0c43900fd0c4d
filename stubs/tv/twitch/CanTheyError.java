// Stand-in for CanTheyError of the native streaming SDK's Java binding (tv.twitch), outside code this build
// does not have: written from the app's calls; modules start and stop locally (README, Stand-ins).
package tv.twitch;

/*
 * Stand-in for the native streaming SDK's Java binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 * Why a stream key may not be used.
 */
public class CanTheyError {
    public String code;
    public String message;
    public String[] links;
}
