// Stand-in for UserInfo of the native streaming SDK's Java binding (tv.twitch), outside code this build
// does not have: written from the app's calls; modules start and stop locally (README, Stand-ins).
package tv.twitch;

/*
 * Stand-in for the native streaming SDK's Java binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 */
public class UserInfo {
    public int userId;
    public int createdTimestamp;
    public String userName;
    public String displayName;
    public String bio;
    public String logoImageUrl;
}
