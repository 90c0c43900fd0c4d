/*
 * Builds an InitializePlayer action from an update event's stream model; the event must be
 * StreamModelUpdated, or the cast throws.
 */
package tv.twitch.android.feature.theatre.refactor

private class InitializePlayerFactory(
    private val updateEvent: RxStreamPlayerPresenter.UpdateEvent
) : () -> RxStreamPlayerPresenter.Action.InitializePlayer {
    override fun invoke(): RxStreamPlayerPresenter.Action.InitializePlayer {
        return RxStreamPlayerPresenter.Action.InitializePlayer(
            (updateEvent as RxStreamPlayerPresenter.UpdateEvent.StreamModelUpdated).streamModel
        )
    }
}
