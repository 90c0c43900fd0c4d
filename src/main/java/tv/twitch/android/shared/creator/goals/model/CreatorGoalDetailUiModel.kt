package tv.twitch.android.shared.creator.goals.model

import androidx.annotation.DrawableRes
import tv.twitch.android.core.strings.StringResource

/**
 *  Model that represents data used by the creator goal detail dialog. It is used to control
 *  loading the following values for the current state:
 *      - Icon Resource Id
 *      - Title
 *      - Details
 */
data class CreatorGoalDetailUiModel(
    @DrawableRes val iconResourceId: Int,
    val title: StringResource,
    val details: String?
)
