package tv.twitch.android.feature.theatre.watchparty

import javax.inject.Inject
import tv.twitch.android.shared.player.presenters.SingleStreamPlayerPresenter

/**
 * Holds the player of the channel's live stream (the watch party theatre's floating player), so
 * the theatre and the stream latency provider read the same player.
 */
class TwitchStreamPlayerPresenterHolder @Inject constructor(
    val presenter: SingleStreamPlayerPresenter
)
