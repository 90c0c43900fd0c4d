package tv.twitch.android.shared.broadcast.preferences

/**
 * This enum represents a single topic for channels which can listen to updates.
 */
enum class BroadcastPreferenceUpdateTopic {
    /**
     * Constant names match the BroadcastPreferenceUpdate subclasses one to one.
     */
    StreamPreviewVisibility,
    ViewerCountVisibility
}
