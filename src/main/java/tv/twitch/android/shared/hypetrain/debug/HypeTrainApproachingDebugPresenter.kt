/*
 * Debug presenter that adds an "approaching hype train" panel to the chat debug container when the
 * data source is in debug mode. When the panel's action runs, it inflates a view delegate into a
 * bottom sheet and maps each of its button events to an approaching debug event for the debug
 * dispatcher. It also renders the goal and contributor count that the debug data source publishes
 * back.
 */
package tv.twitch.android.shared.hypetrain.debug

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.hypetrain.R
import tv.twitch.android.provider.chat.ChatDebugFeature
import tv.twitch.android.provider.chat.IChatDebugContainer
import tv.twitch.android.shared.hypetrain.data.DebugHypeTrainDataSource
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

internal class HypeTrainApproachingDebugPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val viewDelegateFactory: HypeTrainApproachingDebugViewDelegate.Factory,
    private val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
    private val chatDebugContainer: IChatDebugContainer,
    internal val debugDataSource: DebugHypeTrainDataSource
) : RxPresenter<HypeTrainApproachingDebugPresenter.State, HypeTrainApproachingDebugViewDelegate>() {

    /**
     * Call once the presenter is set up; it does nothing unless debug mode is on, so release
     * builds get no debug panel.
     */
    fun maybeAttachViewFactory() {
        if (shouldShowDebug()) {
            chatDebugContainer.addFeature(
                ChatDebugFeature(
                    activity.getString(R.string.hype_train_approaching),
                    tv.twitch.android.provider.chat.R.id.hype_train_debug_view
                ) {
                    // Each run of this lambda builds a new delegate in the shared bottom sheet
                    // content view and adds new subscriptions; nothing here removes those made by
                    // an earlier run.
                    val delegate = viewDelegateFactory.create(bottomSheetViewDelegate.contentView as ViewGroup)
                    // The delegate is attached to this presenter before it is shown and before the
                    // subscriptions are made.
                    attach(delegate)
                    bottomSheetViewDelegate.show(delegate)
                    directSubscribe(delegate.eventObserver()) {
                        val debugEventDispatcher = debugDataSource.debugEventDispatcher
                        // View event names differ from the debug types they map to, e.g.
                        // SelfContributeClicked becomes SelfContribute; an event matching no
                        // branch is dropped.
                        if (it == HypeTrainApproachingDebugViewDelegate.ViewEvent.StartEasy) {
                            debugEventDispatcher.pushEvent(
                                HypeTrainDebugEvent.Approaching(
                                    HypeTrainApproachingDebugEventType.StartEasy
                                )
                            )
                        } else if (it == HypeTrainApproachingDebugViewDelegate.ViewEvent.StartHard) {
                            debugEventDispatcher.pushEvent(
                                HypeTrainDebugEvent.Approaching(
                                    HypeTrainApproachingDebugEventType.StartHard
                                )
                            )
                        } else if (it == HypeTrainApproachingDebugViewDelegate.ViewEvent.SelfContributeClicked) {
                            debugEventDispatcher.pushEvent(
                                HypeTrainDebugEvent.Approaching(
                                    HypeTrainApproachingDebugEventType.SelfContribute
                                )
                            )
                        } else if (it == HypeTrainApproachingDebugViewDelegate.ViewEvent.OtherContributesClicked) {
                            debugEventDispatcher.pushEvent(
                                HypeTrainDebugEvent.Approaching(
                                    HypeTrainApproachingDebugEventType.OtherContributes
                                )
                            )
                        }
                    }
                    // This subscription carries the data source's simulated state back to the
                    // panel, and it is disposed when the view detaches.
                    directSubscribe(
                        debugDataSource.debugApproachingViewModelDispatcher.eventObserver(),
                        DisposeOn.VIEW_DETACHED
                    ) {
                        // Each update replaces the whole display, e.g. goal 10 with 3 contributors
                        // renders "10" and "3".
                        delegate.render(State.DebugState(it))
                    }
                }
            )
        }
    }

    /**
     * Debug mode comes from the data source, so the same flag decides both whether the panel
     * appears and what the debug data source emits.
     */
    private fun shouldShowDebug() = debugDataSource.isDebugMode()

    /**
     * Values shown in the panel: the simulated approaching goal and the count of contributors so
     * far.
     */
    internal data class HypeTrainApproachingDebugViewModel(
        val goal: Int,
        val numberContributors: Int
    )

    sealed class State : PresenterState, ViewDelegateState {
        data class DebugState(val debugViewModel: HypeTrainApproachingDebugViewModel) : State()
    }
}
