/*
 * Adds a debug action to the chat debug menu; tapping it pushes an event that asks listeners to
 * show the theatre overlay subscribe button. Callers subscribe to eventObserver and call
 * maybeAddDebugMenu. The action is added only when debug config is on, the debug preference is set
 * and the experiment is enabled.
 */
package tv.twitch.android.shared.subscriptions.debug

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.provider.chat.ChatDebugFeature
import tv.twitch.android.provider.chat.IChatDebugContainer
import tv.twitch.android.provider.chat.R
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperiment
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile

class TheatreOverlaySubscribeButtonDebugPresenter @Inject constructor(
    private val buildConfigUtil: BuildConfigUtil,
    private val debugPrefs: CommerceDebugSharedPreferenceFile,
    private val chatDebugContainer: IChatDebugContainer,
    private val eventDispatcher: EventDispatcher<TheatreOverlaySubscribeButtonDebugEvent>,
    private val theatreOverlaySubscribeButtonExperiment: TheatreOverlaySubscribeButtonExperiment
) : RxPresenter<PresenterState, BaseViewDelegate>() {

    sealed class TheatreOverlaySubscribeButtonDebugEvent {
        object ShowTheatreOverlaySubscribeButton : TheatreOverlaySubscribeButtonDebugEvent()
    }

    /**
     * Listeners receive the events pushed by the menu action through this stream from the injected
     * dispatcher.
     */
    val eventObserver: Flowable<TheatreOverlaySubscribeButtonDebugEvent> = eventDispatcher.eventObserver()

    fun maybeAddDebugMenu() {
        // The three conditions are read once per call. If any of them is false, nothing is added,
        // and a later change of setting needs another call.
        if (buildConfigUtil.isDebugConfigEnabled() && debugPrefs.isTheatreOverlaySubscribeButtonDebugEnabled
            && theatreOverlaySubscribeButtonExperiment.isExperimentEnabled()) {
            chatDebugContainer.addFeature(
                ChatDebugFeature(
                    "Show Subscribe Overlay",
                    R.id.theatre_overlay_subscribe_button_debug_action
                ) {
                    eventDispatcher.pushEvent(TheatreOverlaySubscribeButtonDebugEvent.ShowTheatreOverlaySubscribeButton)
                }
            )
        }
    }
}
