/*
 * Data class pairing a segment ID with the shouldEnable boolean.
 */
package tv.twitch.gql.type

data class SetScheduleReminderInput(val segmentID: String, val shouldEnable: Boolean)
