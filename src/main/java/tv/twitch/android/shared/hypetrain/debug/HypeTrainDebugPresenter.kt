/*
 * Offers a debug panel for simulating hype train events, but only when the data source reports
 * debug mode. maybeAttachViewFactory registers a chat debug feature whose callback builds a
 * HypeTrainDebugViewDelegate inside the bottom sheet's content view. The callback attaches that
 * delegate to this presenter, shows the sheet and subscribes to the delegate's button events. Each
 * event is wrapped as a HypeTrainDebugEvent.Ongoing with the matching HypeTrainDebugEventType and
 * pushed to the data source's debugEventDispatcher.
 */
package tv.twitch.android.shared.hypetrain.debug

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.hypetrain.R
import tv.twitch.android.provider.chat.ChatDebugFeature
import tv.twitch.android.provider.chat.IChatDebugContainer
import tv.twitch.android.shared.hypetrain.data.DebugHypeTrainDataSource
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

class HypeTrainDebugPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val viewDelegateFactory: HypeTrainDebugViewDelegate.Factory,
    private val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
    private val chatDebugContainer: IChatDebugContainer,
    val debugDataSource: DebugHypeTrainDataSource
) : RxPresenter<HypeTrainDebugPresenter.State, HypeTrainDebugViewDelegate>() {

    /**
     * Empty state with no fields: the debug panel has nothing to render, so this class only fills
     * the presenter and view delegate type parameters.
     */
    class State : PresenterState, ViewDelegateState

    /**
     * Registers the hype train entry with the chat debug container only when shouldShowDebug is
     * true; when it is false, nothing is added and no debug view is ever built.
     */
    fun maybeAttachViewFactory() {
        if (shouldShowDebug()) {
            chatDebugContainer.addFeature(
                ChatDebugFeature(
                    activity.getString(R.string.hype_train),
                    tv.twitch.android.provider.chat.R.id.hype_train_debug_view,
                    {
                        // Each run of this callback inflates a fresh delegate into the bottom
                        // sheet content view, which must be a ViewGroup or the cast throws. The
                        // presenter is attached to the new delegate before the sheet shows it.
                        viewDelegateFactory.create(bottomSheetViewDelegate.contentView as ViewGroup).let {
                            attach(it)
                            bottomSheetViewDelegate.show(it)
                            // Every delegate built by the callback gets its own subscription to
                            // its button events.
                            it.eventObserver().directSubscribe { event ->
                                val debugEventDispatcher = debugDataSource.debugEventDispatcher
                                // The dispatcher is read from the data source on each event rather
                                // than captured once. Each of the six ViewEvent objects has a
                                // branch that pushes the event type of the same name wrapped in
                                // Ongoing; for example, LevelUpClicked pushes Ongoing(LevelUp).
                                when (event) {
                                    HypeTrainDebugViewDelegate.ViewEvent.StartClicked -> {
                                        debugEventDispatcher.pushEvent(HypeTrainDebugEvent.Ongoing(HypeTrainDebugEventType.Start))
                                    }
                                    HypeTrainDebugViewDelegate.ViewEvent.ProgressClicked -> {
                                        debugEventDispatcher.pushEvent(HypeTrainDebugEvent.Ongoing(HypeTrainDebugEventType.Progress))
                                    }
                                    HypeTrainDebugViewDelegate.ViewEvent.LevelUpClicked -> {
                                        debugEventDispatcher.pushEvent(HypeTrainDebugEvent.Ongoing(HypeTrainDebugEventType.LevelUp))
                                    }
                                    HypeTrainDebugViewDelegate.ViewEvent.LargeProgressClicked -> {
                                        debugEventDispatcher.pushEvent(HypeTrainDebugEvent.Ongoing(HypeTrainDebugEventType.LargeProgress))
                                    }
                                    HypeTrainDebugViewDelegate.ViewEvent.CompleteClicked -> {
                                        debugEventDispatcher.pushEvent(HypeTrainDebugEvent.Ongoing(HypeTrainDebugEventType.Complete))
                                    }
                                    HypeTrainDebugViewDelegate.ViewEvent.ExpireClicked -> {
                                        debugEventDispatcher.pushEvent(HypeTrainDebugEvent.Ongoing(HypeTrainDebugEventType.Expire))
                                    }
                                }
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * Debug mode alone decides whether the panel is offered.
     */
    private fun shouldShowDebug() = debugDataSource.isDebugMode()
}
