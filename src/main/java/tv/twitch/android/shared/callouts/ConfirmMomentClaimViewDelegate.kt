/*
 * Inflates the confirm-moment-claim layout and turns taps on its confirm button into a
 * ConfirmClicked event for the presenter, while rendering nothing from state. Instances come only
 * from the companion method, because the constructor is private.
 */
package tv.twitch.android.shared.callouts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

class ConfirmMomentClaimViewDelegate private constructor(
    context: Context,
    view: View
) : RxViewDelegate<ConfirmMomentClaimPresenter.State, ConfirmMomentClaimViewDelegate.Event>(context, view) {

    sealed class Event : ViewDelegateEvent {
        object ConfirmClicked : Event()
    }

    private val confirmButton: View = view.findViewById(R.id.confirm_button)

    init {
        confirmButton.setOnClickListener {
            pushEvent(Event.ConfirmClicked)
        }
    }

    override fun render(state: ConfirmMomentClaimPresenter.State) = Unit

    companion object {
        fun createConfirmMomentClaimViewDelegate(context: Context): ConfirmMomentClaimViewDelegate {
            // The layout is inflated with no parent and is not attached, so the bottom sheet that
            // receives this view decides where it goes.
            return ConfirmMomentClaimViewDelegate(
                context,
                LayoutInflater.from(context).inflate(R.layout.confirm_moment_claim_view, null, false)
            )
        }
    }
}
