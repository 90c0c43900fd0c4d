// Stand-in for ChatMessageInfo of the native streaming SDK's chat binding (tv.twitch.chat), outside code this
// build does not have: written from the app's calls; chat joins nothing (README, Stand-ins).
package tv.twitch.chat;

import java.util.HashMap;

/*
 * Stand-in for the native streaming SDK's chat binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 * One chat message: sender, flags, tokens, badges and IRC tags.
 */
public class ChatMessageInfo {
    public String userName;
    public String displayName;
    public int userId;
    public ChatUserMode userMode = new ChatUserMode();
    public int nameColorARGB;
    public ChatMessageFlags flags = new ChatMessageFlags();
    public int timestamp;
    public int numBitsSent;
    public ChatMessageToken[] tokens = new ChatMessageToken[0];
    public ChatMessageBadge[] badges = new ChatMessageBadge[0];
    public String messageType;
    public HashMap<String, String> messageTags = new HashMap<>();
}
