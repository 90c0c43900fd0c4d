package tv.twitch.android.provider.chat;

import java.util.List;

import tv.twitch.android.models.chat.MessageBadge;
import tv.twitch.android.models.chat.MessageToken;

/**
 * A chat message as the chat list shows it. Written in Java, as its Kotlin implementations
 * override the getters as functions ({@code override fun getBadges()}) and Kotlin callers read
 * them as properties.
 */
public interface ChatMessageInterface {
    List<MessageBadge> getBadges();

    List<MessageToken> getTokens();

    String getDisplayName();

    /** The time the message was sent, in seconds since the epoch. */
    int getTimestampSeconds();

    int getUserId();

    String getUserName();

    boolean isAction();

    boolean isDeleted();

    boolean isSystemMessage();
}
