/*
 * Lists the kinds of contribution a creator goal can count, each with its matching string;
 * safeValueOf returns the entry whose string matches exactly, or null when none does.
 */
package tv.twitch.android.models.creatorgoals

enum class CreatorGoalContributionType(val rawValue: String) {
    UNKNOWN("UNKNOWN"),
    MANUAL("MANUAL"),
    NEW_SUB_POINTS("NEW_SUB_POINTS"),
    SUB_POINTS("SUB_POINTS"),
    FOLLOWERS("FOLLOWERS"),
    NEW_SUBS("NEW_SUBS"),
    SUBS("SUBS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): CreatorGoalContributionType? {
            return values().firstOrNull { it.rawValue == rawValue }
        }
    }
}
