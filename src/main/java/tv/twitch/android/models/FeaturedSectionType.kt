package tv.twitch.android.models

/**
 * The kinds of featured shelf that get their own layout.
 */
enum class FeaturedSectionType {
    FeaturedStreamSpotlight
}
