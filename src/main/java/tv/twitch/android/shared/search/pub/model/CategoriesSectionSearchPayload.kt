/*
 * One page of category results, its cursor, optional score and next-page flag.
 */
package tv.twitch.android.shared.search.pub.model

data class CategoriesSectionSearchPayload(
    val categories: List<SectionResponse.Category>,
    val categoryCursor: String?,
    val score: Int?,
    val hasNextPage: Boolean,
)
