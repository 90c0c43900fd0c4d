/*
 * Holds the broadcast type, the video size and the starting and maximum bitrates, in kbps, for an
 * IVS session.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk

import tv.twitch.android.provider.experiments.helpers.BroadcastType

data class IvsSessionConfig(
    val broadcastType: BroadcastType,
    val videoWidth: Int,
    val videoHeight: Int,
    val initialBitrateKbps: Int,
    val maxBitrateKbps: Int,
)
