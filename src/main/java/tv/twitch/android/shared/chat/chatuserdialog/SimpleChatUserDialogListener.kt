/*
 * Implements ChatUserDialogFragment.Listener with every callback doing nothing, so an open
 * subclass can override only the events it handles.
 */
package tv.twitch.android.shared.chat.chatuserdialog

import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata

open class SimpleChatUserDialogListener : ChatUserDialogFragment.Listener {

    override fun onViewInfoRequested(userName: String, userId: Int) {
        // No-op
    }

    /**
     * Unlike the other callbacks, userName may be null here, so overrides must handle that case.
     */
    override fun onGiftSubRequested(
        userName: String?,
        userDisplayName: String,
        userId: Int,
        productId: Int,
        subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata,
    ) {
        // No-op
    }

    override fun onMentionRequested(userName: String) {
        // No-op
    }

    override fun onWhisperRequested(userName: String, userId: Int) {
        // No-op
    }

    override fun onReportRequested(username: String, userId: Int, currentChannelName: String?) {
        // No-op
    }

    /**
     * One callback covers all moderation actions, and the action value tells overrides which one
     * was chosen.
     */
    override fun onModerationActionRequested(
        action: ChatUserDialogFragment.Action,
        userName: String,
        userId: Int,
    ) {
        // No-op
    }
}
