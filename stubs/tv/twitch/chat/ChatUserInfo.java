// Stand-in for ChatUserInfo of the native streaming SDK's chat binding (tv.twitch.chat), outside code this
// build does not have: written from the app's calls; chat joins nothing (README, Stand-ins).
package tv.twitch.chat;

/*
 * Stand-in for the native streaming SDK's chat binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 */
public class ChatUserInfo {
    public String userName;
    public String displayName;
    public ChatUserMode userMode = new ChatUserMode();
    public int nameColorARGB;
    public int userId;
}
