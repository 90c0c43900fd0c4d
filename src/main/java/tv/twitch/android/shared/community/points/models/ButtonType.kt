package tv.twitch.android.shared.community.points.models

/**
 * The two contribution buttons of a goal: the smaller amount on the left, the larger on the right.
 */
enum class ButtonType {
    LEFT,
    RIGHT
}
