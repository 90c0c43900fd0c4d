// Stand-in for ChatMentionToken of the native streaming SDK's chat binding (tv.twitch.chat), outside code this
// build does not have: written from the app's calls; chat joins nothing (README, Stand-ins).
package tv.twitch.chat;

/*
 * Stand-in for the native streaming SDK's chat binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 */
public class ChatMentionToken extends ChatMessageToken {
    public String text;
    public String userName;
    public boolean isLocalUser;

    public ChatMentionToken() {
        super(ChatMessageTokenType.Mention);
    }
}
