package tv.twitch.android.shared.callouts

/**
 * The different types of private callouts.
 * @property value The string value of the [PrivateCalloutsType]
 */
enum class PrivateCalloutsType(val value: String) {
    /**
     * Each constant keeps its string form in value, separate from its Kotlin name.
     */
    ANIMATED_EMOTES_AVAILABLE("animatedEmotesAvailable"),
    COMMUNITY_MOMENT("communityMoment");
}
