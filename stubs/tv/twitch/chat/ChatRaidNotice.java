// Stand-in for ChatRaidNotice of the native streaming SDK's chat binding (tv.twitch.chat), outside code this
// build does not have: written from the app's calls; chat joins nothing (README, Stand-ins).
package tv.twitch.chat;

import tv.twitch.UserInfo;

/*
 * Stand-in for the native streaming SDK's chat binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 */
public class ChatRaidNotice {
    public String systemMessage;
    public String profileImageUrl;
    public UserInfo raidingUserInfo;
    public int viewerCount;
}
