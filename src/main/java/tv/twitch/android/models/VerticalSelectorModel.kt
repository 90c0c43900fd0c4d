package tv.twitch.android.models

/**
 * One entry of the browse verticals selector.
 */
data class VerticalSelectorModel(
    val verticalId: String,
    val displayTitle: String,
    val thumbnailResId: Int?,
    val categoryId: String?,
    val itemPage: String,
    val trackingRowName: String
)
