package tv.twitch.android.shared.chat.messageinput;

import tv.twitch.android.shared.chat.model.ChatSendAction;

/**
 * Hears the chat's message input: a message to send, taps, the pickers and the keyboard opening
 * and closing.
 */
public interface IMessageInputListener {
    /**
     * @return whether the message was taken (the input is then cleared)
     */
    boolean handleMessageSubmit(String message, ChatSendAction action);

    /**
     * @return whether the tap was consumed
     */
    boolean onChatInputClicked();

    void onChatSuggestionCompleted(String suggestion);

    void onEmoteAdapterItemClicked(String code, String emoteId, boolean isNew);

    void onEmotePickerVisibilityChanged(boolean visible);

    void onBitsPickerVisibilityChanged(boolean visible);

    /**
     * The user tapped the bits button, opening ([visible]) or closing the bits picker.
     */
    void onBitsPickerToggled(boolean visible);

    void onBitsTextInputChanged(CharSequence text);

    void onKeyboardVisibilityChanged(boolean visible);

    void onRewardsDrawerBackPress();
}
