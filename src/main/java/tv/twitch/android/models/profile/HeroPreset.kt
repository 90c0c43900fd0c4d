package tv.twitch.android.models.profile

/**
 * What a profile's hero area shows: the creator's colour or their banner image. Parcels store it
 * by name.
 */
enum class HeroPreset {
    CreatorColour,
    CustomBannerImage
}
