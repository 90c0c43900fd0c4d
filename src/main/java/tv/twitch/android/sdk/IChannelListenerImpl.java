/*
 * Gives chat channel listeners a base to extend: a subclass overrides only the callbacks it needs
 * and inherits empty bodies for the rest, so it still satisfies ChatController.IChannelListener.
 * No state is kept and no callback returns a value, so the base adds no ordering or threading
 * rules of its own.
 */
package tv.twitch.android.sdk;

import java.util.Map;

import tv.twitch.ErrorCode;
import tv.twitch.chat.ChatChannelInfo;
import tv.twitch.chat.ChatChannelRestrictions;
import tv.twitch.chat.ChatFirstTimeChatterNotice;
import tv.twitch.chat.ChatGenericMessageNotice;
import tv.twitch.chat.ChatLiveMessage;
import tv.twitch.chat.ChatRaidNotice;
import tv.twitch.chat.ChatSubscriptionNotice;
import tv.twitch.chat.ChatUnraidNotice;
import tv.twitch.chat.ChatUserInfo;

/**
* Default implementation of the IChannelListener interface, where all methods do nothing.
*/
public class IChannelListenerImpl implements ChatController.IChannelListener {
    public void onChannelInfoChanged(int channelId, ChatChannelInfo channelInfo) {}
    public void onChannelStateChanged(int channelId, ChannelState status, ErrorCode error) {}
    public void onChannelLocalUserChanged(int channelId, ChatUserInfo userInfo) {}
    /**
     * Messages arrive as an array, so one callback may carry a batch; an override should handle
     * every element and tolerate an empty array.
     */
    public void onChannelMessageReceived(int channelId, ChatLiveMessage[] messages) {}
    public void onChannelMessagesCleared(int channelId) {}
    /**
     * Unlike onChannelMessagesCleared, this callback limits the clear to one user ID within the
     * channel.
     */
    public void onChannelUserMessagesCleared(int channelId, int userIdToClear) {}
    public void onChannelMessageCleared(int channelId, String messageId) {}
    public void onChannelNoticeReceived(int channelId, String notice, Map<String, String> tags) {}
    public void onChannelChatMessageSendError(int channelId, ErrorCode errorCode) {}
    public void onChannelFirstTimeChatterNoticeReceived(int channelId, int broadcasterId, ChatFirstTimeChatterNotice chatFirstTimeChatterNotice) {}
    public void onChannelRestrictionsChanged(int channelId, ChatChannelRestrictions chatChannelRestrictions) {}
    public void onChannelSubscriptionNoticeReceived(int channelId, int broadcasterId, ChatSubscriptionNotice notice){}
    public void onChannelRaidNoticeReceived(int channelId, ChatRaidNotice notice){}
    public void onChannelUnraidNoticeReceived(int channelId, ChatUnraidNotice notice){}
    public void onChannelHostTargetChanged(int channelId, String hosterName, int isAutohost){}
    public void onChannelGenericNoticeReceived(int channelId, ChatGenericMessageNotice notice){}
}
