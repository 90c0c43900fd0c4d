/*
 * Shows a card offering a switch into creator mode and records when the user has acted on it. At
 * construction the presenter registers with its view delegate factory and subscribes to the
 * creator-or-viewer mode stream. It inflates the card only while the mode is Viewer, the card has
 * not been dismissed and the experiment is enabled. Once attached, a tap on the switch button
 * opens creator mode and announces it through viewEventObserver, and a tap on dismiss detaches the
 * card. Either tap sets the dismissed preference, so later mode emissions no longer inflate the
 * card.
 */
package tv.twitch.android.feature.settings.menu.creatormode

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment
import tv.twitch.android.feature.creator.main.pub.CreatorModeRouter
import tv.twitch.android.shared.preferences.CreatorModePreferences
import tv.twitch.android.shared.viewer.mode.navigation.CreatorOrViewerModeObserver

class CreatorModeCardPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val creatorModePreferences: CreatorModePreferences,
    private val creatorModeRouter: CreatorModeRouter,
    private val creatorOrViewerModeObserver: CreatorOrViewerModeObserver,
    private val viewDelegateFactory: CreatorModeCardViewDelegate.Factory,
    private val creatorModeExperiment: CreatorModeExperiment
) : RxPresenter<CreatorModeCardPresenter.State, CreatorModeCardViewDelegate>() {

    /**
     * Backs viewEventObserver, so code outside this presenter can react when creator mode is
     * opened from the card.
     */
    private val viewEventDispatcher: EventDispatcher<ViewEvent> = EventDispatcher()

    init {
        registerWithContainer(viewDelegateFactory)
        // Runs during construction, so the mode subscription exists before any view is attached.
        maybeShowCreatorModeCard()
    }

    fun viewEventObserver(): Flowable<ViewEvent> = viewEventDispatcher.eventObserver()

    override fun attach(viewDelegate: CreatorModeCardViewDelegate) {
        super.attach(viewDelegate)
        // Disposed on view detach, so each attach starts a fresh subscription to the card's
        // events.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is CreatorModeCardViewDelegate.Event.SwitchToCreatorModeTapped -> {
                    creatorModeRouter.openCreatorMode(activity = activity)
                    viewEventDispatcher.pushEvent(ViewEvent.OnCreatorModeOpened)
                }
                is CreatorModeCardViewDelegate.Event.CardDismissed -> viewDelegateFactory.detach()
            }
            // Runs after both branches, so switching and dismissing both count as dismissing the
            // card.
            creatorModePreferences.hasDismissedCreatorModeCard = true
        }
    }

    private fun maybeShowCreatorModeCard() {
        // All three conditions are checked again on every mode emission, so a later Viewer
        // emission can still inflate the card until the preference is set.
        directSubscribe(creatorOrViewerModeObserver.dataObserver()) { mode ->
            if (mode is CreatorOrViewerModeObserver.Mode.Viewer &&
                !creatorModePreferences.hasDismissedCreatorModeCard &&
                creatorModeExperiment.isCreatorModeEnabled()
            ) {
                viewDelegateFactory.inflate()
            }
        }
    }

    /**
     * Carries no data, which is why the view delegate's render does nothing.
     */
    object State : PresenterState, ViewDelegateState

    sealed class ViewEvent {
        object OnCreatorModeOpened : ViewEvent()
    }
}
