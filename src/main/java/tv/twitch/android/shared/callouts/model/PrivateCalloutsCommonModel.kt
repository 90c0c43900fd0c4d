package tv.twitch.android.shared.callouts.model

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
    companion object {
        const val DEFAULT_DURATION_SECONDS = 30L
    }
}
