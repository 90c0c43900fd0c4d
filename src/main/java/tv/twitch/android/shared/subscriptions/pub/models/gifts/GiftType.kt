package tv.twitch.android.shared.subscriptions.pub.models.gifts

/**
 * Whether a gift goes to one chosen viewer (Standard) or to several viewers of the channel
 * (Community). Stored by name and read back with valueOf.
 */
enum class GiftType {
    Standard,
    Community
}
