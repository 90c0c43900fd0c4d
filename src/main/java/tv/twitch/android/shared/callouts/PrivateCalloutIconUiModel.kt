/*
 * Models a callout icon as either a remote image URL or a local animated GIF resource.
 */
package tv.twitch.android.shared.callouts

sealed class PrivateCalloutIconUiModel {

    data class UrlIconUiModel(val imageUrl: String) : PrivateCalloutIconUiModel()

    data class AnimatedGifIconUiModel(
        val iconResourceId: Int,
        val repeatsCount: Int?,
        val iconBackgroundVisible: Boolean
    ) : PrivateCalloutIconUiModel()
}
