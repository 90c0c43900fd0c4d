// Stand-in for ChatChannelRestrictions of the native streaming SDK's chat binding (tv.twitch.chat), outside code this
// build does not have: written from the app's calls; chat joins nothing (README, Stand-ins).
package tv.twitch.chat;

/*
 * Stand-in for the native streaming SDK's chat binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 */
public class ChatChannelRestrictions {
    public int followersDuration;
    public int slowModeDuration;
    public boolean emoteOnly;
    public boolean verifiedOnly;
    public boolean followersOnly;
    public boolean subscribersOnly;
    public boolean slowMode;
    public boolean r9k;
    public int slowModeSetAt;
}
