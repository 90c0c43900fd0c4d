/*
 * Feature groups a component may belong to. featureName is the reported value, so CoPo reports
 * community_points.
 */
package tv.twitch.android.shared.analytics.availbility

enum class AvailabilityFeature(val featureName: String) {
    Ads(featureName = "ads"),
    Broadcasting(featureName = "broadcasting"),
    Bits(featureName = "bits"),
    Chat(featureName = "chat"),
    CoPo(featureName = "community_points"),
    Emotes(featureName = "emotes"),
    Search(featureName = "search"),
    Subscriptions(featureName = "subscriptions")
}
