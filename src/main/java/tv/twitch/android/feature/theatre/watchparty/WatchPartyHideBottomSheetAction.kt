/*
 * Hides the theatre presenter's bottom sheet when invoked; a missing view delegate or sheet makes
 * it a no-op.
 */
package tv.twitch.android.feature.theatre.watchparty

internal class WatchPartyHideBottomSheetAction(
    private val presenter: WatchPartyTheatrePresenter
) : () -> Unit {
    override fun invoke() {
        val viewDelegate = presenter.viewDelegate
        viewDelegate?.bottomSheetViewDelegate?.hide()
    }
}
