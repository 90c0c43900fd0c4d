/*
 * Adds a Predictions entry to the chat debug container, but only when the predictions provider is
 * the debug provider; otherwise it shows a debug toast instead. Choosing the entry builds the view
 * delegate inside the bottom sheet's content view, attaches it, shows the sheet and subscribes to
 * its events. Each event is mapped to a provider call, using default values when the typed input
 * does not parse. The menu exists only after maybeAttachViewFactory has run, and onBackPressed
 * closes the sheet while it is expanded.
 */
package tv.twitch.android.shared.community.points.debug

import android.view.ViewGroup
import dagger.Lazy
import javax.inject.Inject
import okhttp3.internal.toLongOrDefault
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.chat.ChatDebugFeature
import tv.twitch.android.provider.chat.IChatDebugContainer
import tv.twitch.android.provider.chat.R
import tv.twitch.android.shared.community.points.data.IPredictionsProvider
import tv.twitch.android.shared.community.points.data.PredictionsDebugProvider
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.util.ToastUtil

class PredictionsDebugPresenter @Inject constructor(
    private val viewDelegateFactory: PredictionDebugViewDelegate.Factory,
    private val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
    private val chatDebugContainer: IChatDebugContainer,
    private val predictionsProvider: IPredictionsProvider,
    private val toastUtil: Lazy<ToastUtil>
) : RxPresenter<PredictionsDebugPresenter.State, PredictionDebugViewDelegate>(),
    BackPressListener {

    class State : PresenterState, ViewDelegateState

    fun maybeAttachViewFactory() {
        // The debug provider calls below depend on this check. Only the debug provider gets the menu.
        if (predictionsProvider is PredictionsDebugProvider) {
            // This lambda runs each time the entry is chosen, so every choice creates a new
            // delegate and adds another subscription.
            chatDebugContainer.addFeature(ChatDebugFeature("Predictions", R.id.predictions_debug_view) {
                // The cast throws a ClassCastException if contentView is not a ViewGroup.
                val viewDelegate = viewDelegateFactory.create(bottomSheetViewDelegate.contentView as ViewGroup)
                attach(viewDelegate)
                bottomSheetViewDelegate.show(viewDelegate)
                directSubscribe(viewDelegate.eventObserver()) {
                    if (it is PredictionDebugViewDelegate.ViewEvent.StartClicked) {
                        // Input that is empty or non-numeric, such as "abc", falls back to 10
                        // seconds, while "30" gives 30.
                        predictionsProvider.startPredictionEvent(
                            it.numEventSeconds.toLongOrDefault(10L),
                            it.numLockedSeconds.toLongOrDefault(10L)
                        )
                    } else if (it is PredictionDebugViewDelegate.ViewEvent.ExternalVoteClickedYes) {
                        // The amount falls back to 10 when it does not parse as an Int, so ""
                        // gives 10 and "250" gives 250. A yes vote goes to the first fixed outcome
                        // ID.
                        predictionsProvider.makeOtherUserPrediction(
                            it.amountToVote.toIntOrNull() ?: 10,
                            "firstOutcomeID"
                        )
                    } else if (it is PredictionDebugViewDelegate.ViewEvent.ExternalVoteClickedNo) {
                        // A no vote uses the same amount rule but targets the second fixed outcome
                        // ID.
                        predictionsProvider.makeOtherUserPrediction(
                            it.amountToVote.toIntOrNull() ?: 10,
                            "secondOutcomeID"
                        )
                    } else if (it is PredictionDebugViewDelegate.ViewEvent.ResetPredictionsTOSClicked) {
                        predictionsProvider.startWithRejectedTOS()
                    }
                }
            })
        } else {
            // No menu entry is added on this path.
            toastUtil.get().showDebugToast("Issue with Predictions Debug Menu, restart chat to fix")
        }
    }

    /**
     * Returns true, consuming the back press, only when it collapses an expanded sheet; otherwise
     * it returns false so other listeners can handle the press.
     */
    override fun onBackPressed(): Boolean {
        if (bottomSheetViewDelegate.isExpanded) {
            bottomSheetViewDelegate.hide()
            return true
        }
        return false
    }
}
