/*
 * Holds everything needed to drive one player in a multi-stream layout: its role, its ad-aware
 * player presenter, its overlay presenter and the stream it shows.
 */
package tv.twitch.android.feature.theatre.multi

import tv.twitch.android.models.multistream.MultiStreamPlayerRole
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.player.overlay.stream.SingleStreamOverlayPresenter

data class MultiStreamPlayerState(
    val role: MultiStreamPlayerRole,
    val playerPresenter: AdsPlayerPresenter,
    val playerOverlay: SingleStreamOverlayPresenter,
    val streamModel: StreamModel
)
