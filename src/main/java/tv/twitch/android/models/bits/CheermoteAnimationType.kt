package tv.twitch.android.models.bits

/**
 * Still or animated cheermote images; value is its key in image URLs.
 */
enum class CheermoteAnimationType(val value: String) {
    Static("static"),
    Animated("animated")
}
