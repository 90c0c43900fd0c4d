/*
 * Top-level groupings for components; each label is the readable text sent as an event's category.
 */
package tv.twitch.android.shared.analytics.availbility

enum class AvailabilityCategory(val label: String) {
    LOGIN("Ability to login and signup"),
    WATCH("Ability to broadcast and watch broadcasts"),
    INTERACT("Ability to create and interact with a community"),
    DISCOVER("Ability to discover content"),
    MONETIZATION("Ability to make a living streaming")
}
