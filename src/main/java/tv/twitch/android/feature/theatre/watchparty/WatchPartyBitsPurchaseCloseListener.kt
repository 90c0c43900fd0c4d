/*
 * Hides the presenter's bottom sheet when invoked, and does nothing while the view delegate or
 * sheet is absent.
 */
package tv.twitch.android.feature.theatre.watchparty

internal class WatchPartyBitsPurchaseCloseListener(
    private val presenter: WatchPartyTheatrePresenter
) : () -> Unit {
    override fun invoke() {
        presenter.viewDelegate?.bottomSheetViewDelegate?.hide()
    }
}
