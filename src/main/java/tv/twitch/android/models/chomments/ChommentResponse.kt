/*
 * Pairs a page of comments with a next cursor that may be null.
 */
package tv.twitch.android.models.chomments

data class ChommentResponse(
    val comments: List<ChommentModel>,
    val next: String?
)
