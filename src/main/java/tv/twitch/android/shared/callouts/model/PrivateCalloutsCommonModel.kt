package tv.twitch.android.shared.callouts.model

import tv.twitch.android.shared.callouts.PrivateCalloutsActionType

/**
 * A callout as the app shows it, whatever sent it: pubsub's private callouts, community moments
 * or the app itself. [actions] is the one button it has, if any; the callout stays on screen for
 * [durationSeconds].
 */
data class PrivateCalloutsCommonModel(
    val id: String,
    val thumbnail: String,
    val body: String,
    val renderStyle: String,
    val actions: PrivateCalloutsCommonActionModel?,
    val type: String,
    val durationSeconds: Long = DEFAULT_DURATION_SECONDS,
    val isDismissible: Boolean = true
) {
    /**
     * A shareable callout (its action is a share modal) that ran out unshared is offered in chat.
     */
    val shouldPostToChatAfterComplete: Boolean
        get() = actions?.type == PrivateCalloutsActionType.MODAL.value

    companion object {
        const val DEFAULT_DURATION_SECONDS = 30L
    }
}
