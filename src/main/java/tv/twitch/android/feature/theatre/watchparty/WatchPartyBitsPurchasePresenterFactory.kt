/*
 * Builds a Bits purchase presenter for the watch party screen. Each call takes a new instance from
 * the provider and registers it for the theatre presenter's lifecycle events. It then attaches a
 * view built from the theatre presenter's activity and sets a close listener that hides the
 * theatre's bottom sheet.
 */
package tv.twitch.android.feature.theatre.watchparty

import javax.inject.Provider

import tv.twitch.android.shared.bits.BitsPurchaseViewDelegate
import tv.twitch.android.shared.bits.billing.BitsPurchasePresenter

internal class WatchPartyBitsPurchasePresenterFactory(
    private val bitsPurchasePresenterProvider: Provider<BitsPurchasePresenter>,
    private val presenter: WatchPartyTheatrePresenter
) : () -> BitsPurchasePresenter {
    override fun invoke(): BitsPurchasePresenter {
        val bitsPurchasePresenter = bitsPurchasePresenterProvider.get()
        presenter.registerSubPresentersForLifecycleEvents(bitsPurchasePresenter)
        bitsPurchasePresenter.attachViewDelegate(
            BitsPurchaseViewDelegate.create(
                context = presenter.activity,
                container = null
            )
        )
        bitsPurchasePresenter.setOnCloseListener(
            listener = WatchPartyBitsPurchaseCloseListener(
                presenter
            )
        )
        return bitsPurchasePresenter
    }
}
