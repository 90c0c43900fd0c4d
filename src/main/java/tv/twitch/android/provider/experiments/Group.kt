/*
 * Holds one named bucket of an experiment with its integer weight.
 */
package tv.twitch.android.provider.experiments

import androidx.annotation.Keep

@Keep
data class Group(val value: String, val weight: Int)
