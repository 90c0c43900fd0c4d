/*
 * Names where recommended streams are requested; each locationString equals its constant's name.
 */
package tv.twitch.android.shared.api.pub

enum class RecommendedStreamsLocation(val locationString: String) {
    FOLLOWING_PAGE(locationString = "FOLLOWING_PAGE"),
    ONBOARDING(locationString = "ONBOARDING"),
    ANDROID_MEDIA_ROW(locationString = "ANDROID_MEDIA_ROW")
}
