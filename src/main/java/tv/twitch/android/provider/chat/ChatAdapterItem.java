package tv.twitch.android.provider.chat;

/**
 * Row in the chat list: each item reports a timestamp and a user id.
 */
public interface ChatAdapterItem {
    /**
     * Return the timestamp for an item
     * @return timestamp for this object.
     */
    int getTimeStamp();

    int getUserId();
}
