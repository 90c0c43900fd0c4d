/*
 * Pairs a predictionIndex with the amount spent, as an immutable value.
 */
package tv.twitch.android.shared.community.points.models

data class UserSpentState(val predictionIndex: Int, val amount: Int)
