package tv.twitch.android.shared.videos.list.optionsmenu

import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.videos.list.R

/**
 * An option of the video options menu: the view id its row has in video_options_menu.
 */
enum class VideoMenuOptionType(val viewResId: Int) {
    DELETE(R.id.delete_video_action)
}

/**
 * One option of the menu for a VOD, and whether it shows.
 */
data class VideoMenuOption(
    val optionType: VideoMenuOptionType,
    val isVisible: Boolean,
    val vodModel: VodModel
)
