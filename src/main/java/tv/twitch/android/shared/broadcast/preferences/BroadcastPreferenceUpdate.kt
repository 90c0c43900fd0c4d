package tv.twitch.android.shared.broadcast.preferences

/**
 * Represents a change in the preference which is meant to be consumed by sources listening to that stream. This is
 * represented as a sealed class so that updates can have different payloads.
 */
sealed class BroadcastPreferenceUpdate {
    /**
     * Each subclass has a matching constant in BroadcastPreferenceUpdateTopic.
     */
    data class StreamPreviewVisibility(val isVisible: Boolean) : BroadcastPreferenceUpdate()
    data class ViewerCountVisibility(val isVisible: Boolean) : BroadcastPreferenceUpdate()
}
