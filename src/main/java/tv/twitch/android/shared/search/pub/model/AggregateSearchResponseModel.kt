/*
 * Holds one aggregate search response, in which each section may be missing, together with the
 * query it answers, and reads paging state per section type.
 */
package tv.twitch.android.shared.search.pub.model

data class AggregateSearchResponseModel(
    val channelsSection: ChannelsSectionSearchPayload?,
    val channelsWithTagSection: ChannelsWithTagSectionSearchPayload?,
    val categoriesSection: CategoriesSectionSearchPayload?,
    val videosSection: VideosSectionSearchPayload?,
    val relatedStreamsSection: RelatedStreamsSearchPayload?,
    val currentQuery: String,
) {
    /**
     * Top never pages, so it has no cursor; a missing section also yields null.
     */
    fun getCursor(sectionType: SectionType): String? = when (sectionType) {
        SectionType.Top -> null
        SectionType.Channel -> channelsSection?.channelCursor
        SectionType.Category -> categoriesSection?.categoryCursor
        SectionType.Video -> videosSection?.videoCursor
    }

    /**
     * Top, and any missing section, count as having no next page through the ?: false fallback.
     */
    fun hasNextPage(sectionType: SectionType): Boolean = when (sectionType) {
        SectionType.Top -> false
        SectionType.Channel -> channelsSection?.hasNextPage
        SectionType.Category -> categoriesSection?.hasNextPage
        SectionType.Video -> videosSection?.hasNextPage
    } ?: false
}
