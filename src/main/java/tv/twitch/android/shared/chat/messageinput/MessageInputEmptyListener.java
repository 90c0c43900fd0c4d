/*
 * Supplies a no-op default for each IMessageInputListener callback, so a subclass overrides only
 * the events it handles and inherits the rest.
 */
package tv.twitch.android.shared.chat.messageinput;

import tv.twitch.android.shared.chat.model.ChatSendAction;

/**
 * An input listener that ignores everything; subclasses override what they need. A submit is
 * not taken unless overridden.
 */
public abstract class MessageInputEmptyListener implements IMessageInputListener {
    /**
     * Returning false reports the message as not taken, so under the interface contract the input
     * keeps its text.
     */
    @Override
    public boolean handleMessageSubmit(String message, ChatSendAction action) {
        return false;
    }

    /**
     * False reports the tap as not consumed.
     */
    @Override
    public boolean onChatInputClicked() {
        return false;
    }

    @Override
    public void onChatSuggestionCompleted(String suggestion) {
    }

    @Override
    public void onEmoteAdapterItemClicked(String code, String emoteId, boolean isNew) {
    }

    @Override
    public void onEmotePickerVisibilityChanged(boolean visible) {
    }

    @Override
    public void onBitsPickerVisibilityChanged(boolean visible) {
    }

    @Override
    public void onBitsPickerToggled(boolean visible) {
    }

    @Override
    public void onBitsTextInputChanged(CharSequence text) {
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
    }

    @Override
    public void onRewardsDrawerBackPress() {
    }
}
