package tv.twitch.android.shared.callouts.model

/**
 * A callout's button as the app uses it, whatever sent the callout.
 */
data class PrivateCalloutsCommonActionModel(
    val id: String,
    val type: String,
    val modalId: String,
    val body: String,
    val postActionContent: String?,
    val chatInputTrayTitle: String,
    val chatInputTrayBody: String,
    val url: String
)
