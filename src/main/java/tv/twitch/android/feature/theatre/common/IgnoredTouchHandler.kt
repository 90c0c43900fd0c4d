/*
 * Forwards a double tap to the presenter with the ignored flag inverted.
 */
package tv.twitch.android.feature.theatre.common

internal class IgnoredTouchHandler(private val presenter: PlayerCoordinatorPresenter) : Function1<Boolean, Unit> {
    override fun invoke(ignored: Boolean) {
        presenter.trackVideoDoubleTap(!ignored)
    }
}
