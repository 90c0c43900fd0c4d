/*
 * Names the states a creator goal model can report, including UNKNOWN.
 */
package tv.twitch.android.models.creatorgoals

enum class CreatorGoalState {
    UNKNOWN, CREATED, ACTIVE, FINISHED
}
