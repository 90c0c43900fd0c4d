/*
 * Drives the sheet that asks a viewer to log in with Amazon before joining a watch party. The
 * presenter holds its own state, either Uninitialized or LoginWithAmazon with the channel, the
 * watch party and a visibility flag. Every change goes through updateState, which both records the
 * state and pushes it for rendering. setWatchPartyInfo must run before maybeShowBottomSheet,
 * because showing needs a LoginWithAmazon state. Dismissing the sheet sets a flag that blocks
 * later shows, learn more is handled here, and only the login click is passed on to
 * viewEventObserver subscribers.
 */
package tv.twitch.android.feature.theatre.watchparty.auth

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.activities.addToExtraViewContainerOnAttach
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.theatre.watchparty.continuewatching.ContinueWatchingRouter
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.watchparties.WatchParty

/**
 * The sheet that asks a viewer without a linked Amazon account to log in to join the watch party.
 * It is offered each time the watch party needs the login, until the viewer dismisses it; learn
 * more opens the title on Prime Video.
 */
class WatchPartyAuthGatePresenter @Inject constructor(
    private val viewDelegateFactory: WatchPartyAuthGateViewDelegateFactory,
    private val continueWatchingRouter: ContinueWatchingRouter,
    extraViewContainer: ExtraViewContainer
) : RxPresenter<WatchPartyAuthGatePresenter.State, WatchPartyAuthGateViewDelegate>() {

    /**
     * Visibility lives in the state alongside the data, so showing and hiding are copies of the
     * current LoginWithAmazon that flip isVisible.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Uninitialized : State()
        data class LoginWithAmazon(
            val channel: ChannelInfo,
            val watchParty: WatchParty,
            val isVisible: Boolean
        ) : State()
    }

    /**
     * Only the login click leaves the presenter; dismiss and learn more are handled inside attach.
     */
    sealed class ViewEvent {
        data class LoginOrSignUpClicked(val channel: ChannelInfo) : ViewEvent()
    }

    private val viewEventDispatcher = EventDispatcher<ViewEvent>()
    /**
     * Mirrors the last pushed state so the methods can read the current channel, watch party and
     * visibility; only updateState assigns it.
     */
    private var state: State = State.Uninitialized
    /**
     * Nothing in this class clears the flag, so after a dismiss, maybeShowBottomSheet returns
     * early for the rest of this presenter's life.
     */
    private var isDismissedByUser = false

    init {
        registerViewFactory(viewDelegateFactory)
        addToExtraViewContainerOnAttach(viewDelegateFactory, extraViewContainer)
        // Renders each state passed to pushState onto the view.
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: WatchPartyAuthGateViewDelegate) {
        super.attach(viewDelegate)
        // Disposed when the view detaches, so a view that is attached again gets a fresh
        // subscription rather than a second one.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                WatchPartyAuthGateViewDelegate.Event.DismissButtonClicked -> {
                    // Set before hide, so a later maybeShowBottomSheet call cannot bring the sheet
                    // back.
                    isDismissedByUser = true
                    hide()
                }
                WatchPartyAuthGateViewDelegate.Event.LearnMoreClicked ->
                    (state as? State.LoginWithAmazon)?.watchParty?.primeVideoLink?.let {
                        continueWatchingRouter.navigateToPrimeVideo(it)
                    }
                is WatchPartyAuthGateViewDelegate.Event.LoginOrSignUpClicked -> {
                    // The sheet's hidden state is pushed before subscribers are told about the
                    // login click.
                    hide()
                    viewEventDispatcher.pushEvent(ViewEvent.LoginOrSignUpClicked(event.channel))
                }
            }
        }
    }

    fun viewEventObserver(): Flowable<ViewEvent> = viewEventDispatcher.eventObserver()

    /**
     * A new watch party keeps the sheet's visibility.
     */
    fun setWatchPartyInfo(channel: ChannelInfo, watchParty: WatchParty) {
        // If the sheet is showing, the new state keeps isVisible true. Coming from Uninitialized,
        // it starts hidden with isVisible false.
        updateState(
            State.LoginWithAmazon(channel, watchParty, isVisible = (state as? State.LoginWithAmazon)?.isVisible ?: false)
        )
    }

    /**
     * Shows the sheet unless the viewer dismissed it or no watch party is set.
     */
    fun maybeShowBottomSheet() {
        // Returns here before any watch party is set, since the sheet has nothing to show.
        val current = state as? State.LoginWithAmazon ?: return
        if (isDismissedByUser) return
        // The factory inflates before the visible state is pushed, so that state has a view to
        // render into.
        viewDelegateFactory.inflate()
        updateState(current.copy(isVisible = true))
    }

    /**
     * Does nothing while Uninitialized; otherwise pushes a copy with isVisible false.
     */
    fun hide() {
        (state as? State.LoginWithAmazon)?.let { updateState(it.copy(isVisible = false)) }
    }

    /**
     * The field is assigned before the push, so anything reading state during rendering sees the
     * new value.
     */
    private fun updateState(newState: State) {
        state = newState
        pushState(newState)
    }
}
