/*
 * Inflates the live-guests layout, builds a four-per-row grid list inside its grid container, and
 * emits DismissEvent when the dismiss button is tapped. Items reach the grid only through the
 * adapter passed to setAdapter. render ignores the presenter state.
 */
package tv.twitch.android.shared.gueststar

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListOrGridSpacingItemDecoration
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig

class GuestStarLiveGuestsViewDelegate(
    context: Context
) : RxViewDelegate<GuestStarLiveGuestsPresenter.State, GuestStarLiveGuestsViewDelegate.Event>(
    context,
    LayoutInflater.from(context).inflate(R.layout.guest_star_live_guests_layout, null, false)
) {
    sealed class Event : ViewDelegateEvent {
        object DismissEvent : Event()
    }

    private val gridContainer: FrameLayout = findView(R.id.grid_container)
    private val dismissButton: ImageView = findView(R.id.dismiss_button)
    /**
     * Declared after gridContainer because the grid is built inside that container. Moving this
     * field above it would use the container before it is set.
     */
    private val guestsGridViewDelegate = createGuestsGridViewDelegate()

    init {
        // DismissEvent is the only event this view emits. The presenter answers it by calling
        // hide().
        dismissButton.setOnClickListener { pushEvent(Event.DismissEvent) }
    }

    fun setAdapter(adapter: TwitchAdapter) {
        guestsGridViewDelegate.setAdapter(adapter)
    }

    /**
     * Spacing uses the default margin dimension, and ConstantItemCount(4) sets four items per row.
     */
    private fun createGuestsGridViewDelegate(): ContentListViewDelegate {
        val listViewDelegateConfig =
            ListViewDelegateConfig.custom(
                ListOrGridSpacingItemDecoration(
                    context,
                    tv.twitch.android.core.resources.R.dimen.default_margin
                ),
                SpanCountStrategy.ConstantItemCount(
                    4
                )
            )

        val guestsGridViewDelegate = ContentListViewDelegate.createCustom(
            LayoutInflater.from(context),
            gridContainer,
            listViewDelegateConfig
        )
        // Puts the created list view into gridContainer so it shows inside the inflated layout.
        guestsGridViewDelegate.removeFromParentAndAddTo(gridContainer)
        return guestsGridViewDelegate
    }

    override fun render(state: GuestStarLiveGuestsPresenter.State) {
        // all rendering handled with guestsGridViewDelegate adapter
    }

    companion object
}
