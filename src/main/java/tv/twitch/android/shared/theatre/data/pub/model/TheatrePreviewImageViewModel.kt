/*
 * A data class updated via copy. Its defaults are visible, not yet played, with
 * PreviewImageModel(null).
 */
package tv.twitch.android.shared.theatre.data.pub.model

data class TheatrePreviewImageViewModel(
    val previewImageModel: PreviewImageModel = PreviewImageModel(null),
    val isPreviewVisible: Boolean = true,
    val hasHadFirstPlay: Boolean = false,
)
