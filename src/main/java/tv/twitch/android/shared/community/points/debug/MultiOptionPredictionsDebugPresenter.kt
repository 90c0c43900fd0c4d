/*
 * Registers a debug menu entry that lets a tester start a multi-option prediction from a bottom
 * sheet, but only when the injected provider is the debug implementation. Clicking the entry
 * builds a view delegate, attaches it, shows it in the bottom sheet and listens for its start
 * events. Those events are forwarded to the provider's startPredictionEvent. Back presses close
 * the sheet when it is expanded.
 */
package tv.twitch.android.shared.community.points.debug

import android.view.ViewGroup
import dagger.Lazy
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
import javax.inject.Inject

class MultiOptionPredictionsDebugPresenter @Inject constructor(
    private val viewDelegateFactory: MultiOptionPredictionsDebugViewDelegate.Factory,
    private val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
    private val chatDebugContainer: IChatDebugContainer,
    private val predictionsProvider: IPredictionsProvider,
    private val toastUtil: Lazy<ToastUtil>
) : RxPresenter<MultiOptionPredictionsDebugPresenter.State, MultiOptionPredictionsDebugViewDelegate>(), BackPressListener {

    /**
     * Has no fields, so there is nothing for the view to render.
     */
    class State : PresenterState, ViewDelegateState

    /**
     * Must be called for the menu entry to exist; each click of the entry creates and attaches a
     * new view delegate and a new event subscription.
     */
    fun maybeAttachViewFactory(){
        // When the provider is any other implementation, no menu entry is added and a toast
        // reports the problem instead.
        if (predictionsProvider is PredictionsDebugProvider) {
            chatDebugContainer.addFeature(
                ChatDebugFeature(
                    featureDisplayName = "Multi-Option Predictions",
                    viewId = R.id.multi_option_predictions_debug_view,
                    clickListener = {
                        val viewDelegate = viewDelegateFactory.create(bottomSheetViewDelegate.contentView as ViewGroup)
                        attach(viewDelegate)
                        bottomSheetViewDelegate.show(viewDelegate)
                        directSubscribe(viewDelegate.eventObserver()) { event ->
                            when (event) {
                                is MultiOptionPredictionsDebugViewDelegate.ViewEvent.StartClicked -> {
                                    // Unparseable input falls back to 10 seconds
                                    predictionsProvider.startPredictionEvent(
                                        event.numEventSeconds.toLongOrDefault(10L),
                                        event.numLockedSeconds.toLongOrDefault(10L),
                                        true
                                    )
                                }
                            }
                        }
                    }
                )
            )
        } else {
            toastUtil.get()
                .showDebugToast("Issue with Multi Options Predictions Debug Menu, restart chat to fix")
        }
    }

    /**
     * Returns true only when an expanded sheet was just hidden; otherwise it returns false and
     * this presenter leaves the back press unhandled.
     */
    override fun onBackPressed(): Boolean {
        var viewHandled = false

        if (bottomSheetViewDelegate.isExpanded) {
            bottomSheetViewDelegate.hide()
            viewHandled = true
        }

        return viewHandled
    }

}
