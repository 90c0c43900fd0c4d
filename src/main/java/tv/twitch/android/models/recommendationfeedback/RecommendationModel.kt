/*
 * Holds display fields and ids for one item, with the subtitle as a string resource id.
 */
package tv.twitch.android.models.recommendationfeedback

data class RecommendationModel(
    val imageUrl: String,
    val title: String,
    val subTitleResId: Int,
    val feedbackId: String,
    val itemId: String
)
