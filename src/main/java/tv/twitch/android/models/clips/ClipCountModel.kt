/*
 * Holds a single clip count as an immutable data class value.
 */
package tv.twitch.android.models.clips

data class ClipCountModel(val count: Int)
