/*
 * Inflates the Prime linking activity layout and turns dismiss-button clicks into events that the
 * presenter can observe.
 */
package tv.twitch.android.feature.prime.linking.activity

import android.view.LayoutInflater
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.prime.linking.databinding.ActivityPrimeLinkingBinding

/**
 *  This view delegate is only used to handle the [Event.DismissButtonClicked] event; it renders no state.
 */
class PrimeLinkingActivityViewDelegate(
    layoutInflater: LayoutInflater,
    viewBinding: ActivityPrimeLinkingBinding = ActivityPrimeLinkingBinding.inflate(layoutInflater)
) : RxViewDelegate<ViewDelegateState, PrimeLinkingActivityViewDelegate.Event>(viewBinding.root) {

    /**
     * The listener is set once at construction, so clicks are pushed from the moment the view
     * exists.
     */
    init {
        with(viewBinding) {
            dismissButton.setOnClickListener { pushEvent(Event.DismissButtonClicked) }
        }
    }

    override fun render(state: ViewDelegateState) {}

    sealed class Event : ViewDelegateEvent {
        /**
         * It carries no data, so the same single object is pushed on every click.
         */
        object DismissButtonClicked : Event()
    }
}
