/*
 * Holds one experiment row's data: the experiment, its assigned and debug buckets, all of its
 * buckets and its favorite state.
 */
package tv.twitch.android.shared.inspection

import tv.twitch.android.provider.experiments.RemoteConfigurable

data class ExperimentSelectorViewModel(
    val experiment: RemoteConfigurable,
    val selectedBucket: String?,
    val debugBucket: String,
    val buckets: List<String>,
    val isFavorite: Boolean
)
