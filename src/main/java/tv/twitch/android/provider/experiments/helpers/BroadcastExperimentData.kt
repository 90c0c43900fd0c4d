/*
 * Holds one broadcast experiment's id, assigned bucket, numeric version and type.
 */
package tv.twitch.android.provider.experiments.helpers

data class BroadcastExperimentData(val id: String, val assignment: String, val version: Int, val type: String)
