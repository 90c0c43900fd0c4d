/*
 * Sealed hierarchy of section kinds, so an exhaustive when must cover both variants.
 */
package tv.twitch.android.models

sealed class DynamicContentSectionType {
    class FeaturedSection(val type: FeaturedSectionType) : DynamicContentSectionType()
    class RecommendationSection(val trackingInfo: DiscoveryShelfTrackingInfo, val titleTokens: List<DiscoveryShelfTitleToken>) : DynamicContentSectionType()
}
