/*
 * Lists every input that ClipfinityStateUpdater turns into view state. Because the class is
 * sealed, the updater's when covers each subtype without an else branch, so a new subtype needs a
 * matching branch there.
 */
package tv.twitch.android.feature.clipfinity.item

import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.models.clips.ClipModel

sealed class ClipfinityUpdateEvent : StateUpdateEvent {
    /**
     * The updater reads these fields by name, so their order here need not match the order in the
     * Loaded state.
     */
    data class FirstLoad(
        val clipModel: ClipModel,
        val chatVisibility: Boolean,
        val overlayVisibility: Boolean,
        val metadataVisibility: Boolean
    ) : ClipfinityUpdateEvent()

    data class PlaybackEvent(val isPlaying: Boolean) : ClipfinityUpdateEvent()
    data class ChatVisibilityEvent(val isChatVisible: Boolean) : ClipfinityUpdateEvent()
    data class OverlayVisibilityEvent(val isOverlayVisible: Boolean) : ClipfinityUpdateEvent()
    /**
     * Carries no data, because the updater only flips metadata visibility.
     */
    object InfoClickEvent : ClipfinityUpdateEvent()
    data class FollowStatusUpdated(val isFollowing: Boolean, val isNotificationsEnabled: Boolean) :
        ClipfinityUpdateEvent()

    data class SubscribeStateUpdated(val isSubscribed: Boolean, val canSubscribe: Boolean) :
        ClipfinityUpdateEvent()
}
