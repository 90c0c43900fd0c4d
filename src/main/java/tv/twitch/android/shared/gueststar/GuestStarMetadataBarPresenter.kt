/*
 * Drives the Guest Star metadata bar from two repository streams, live guests and request-to-join
 * queue info, plus guest pill clicks from the view. Each input is pushed as an event into a state
 * machine, whose reducer either replaces one field of State or emits an action that opens the live
 * guests presenter. A render subscription maps each view-and-state pair to a view state: a guest
 * pill when guests exist, a restriction banner when only queue info is known, otherwise loading.
 * show and hide inflate or detach the view through the factory.
 */
package tv.twitch.android.shared.gueststar

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.gueststar.network.GuestStarUserModel
import tv.twitch.android.shared.gueststar.network.QueueStatus
import tv.twitch.android.shared.gueststar.network.QueueUserRestriction
import tv.twitch.android.shared.gueststar.network.RequestToJoinQueueInfo
import tv.twitch.android.shared.gueststar.network.RequestToJoinQueueResponse

class GuestStarMetadataBarPresenter @Inject constructor(
    private val guestStarRepository: GuestStarRequestToJoinRepository,
    private val guestStarMetadataBarViewDelegateFactory: GuestStarMetadataBarViewDelegateFactory,
    private val guestStarLiveGuestsPresenter: GuestStarLiveGuestsPresenter,
    guestStarDebugMetadataBarPresenter: GuestStarDebugMetadataBarPresenter
) : RxPresenter<GuestStarMetadataBarPresenter.State, GuestStarMetadataBarViewDelegate>() {
    /**
     * With no guests and a null queue, this default renders as Loading until either repository
     * stream emits.
     */
    data class State(
        val guests: List<GuestStarUserModel> = listOf(),
        val queue: RequestToJoinQueueInfo? = null
    ) : PresenterState

    sealed class UpdateEvent : StateUpdateEvent {
        data class GuestsUpdated(val guests: List<GuestStarUserModel>) : UpdateEvent()
        object GuestsPillClicked : UpdateEvent()
        /**
         * A null queue comes from a failed queue request and clears any earlier queue info.
         */
        data class QueueUpdated(val queue: RequestToJoinQueueInfo?) : UpdateEvent()
    }

    sealed class Action : PresenterAction {
        object ShowGuestsChatOverlay : Action()
    }

    /**
     * REQUEST and REQUESTED appear only while the queue is open or full and depend on whether the
     * current user is already in it; HIDDEN covers a closed or unknown queue.
     */
    enum class RequestButtonState {
        REQUEST, REQUESTED, HIDDEN
    }

    private val stateMachine = StateMachine(
        initialState = State(),
        stateUpdater = ::processStateUpdates,
        actionHandler = ::actionHandler
    )

    init {
        registerStateMachine(stateMachine)
        registerWithContainer(guestStarMetadataBarViewDelegateFactory)
        // These sub presenters receive this presenter's lifecycle events.
        registerSubPresentersForLifecycleEvents(guestStarDebugMetadataBarPresenter, guestStarLiveGuestsPresenter)

        // The debug bar's view is attached only when its presenter asks for it.
        if (guestStarDebugMetadataBarPresenter.shouldShowDebug()) {
            guestStarDebugMetadataBarPresenter.attachViewFactory()
        }

        // Subscribed once in init; it renders again whenever a view is attached or the state
        // changes.
        renderViewDelegateState()

        directSubscribe(guestStarRepository.guestStarSessionLiveGuestsObserver()) {
            stateMachine.pushEvent(UpdateEvent.GuestsUpdated(it))
        }

        // An Error maps to a null queue, so rendering falls back to the guest pill or Loading
        // rather than keeping stale queue data.
        directSubscribe(guestStarRepository.requestToJoinQueueObserver()) {
            when (it) {
                is RequestToJoinQueueResponse.Success -> stateMachine.pushEvent(UpdateEvent.QueueUpdated(it.requestToJoinQueueInfo))
                is RequestToJoinQueueResponse.Error -> stateMachine.pushEvent(UpdateEvent.QueueUpdated(null))
            }
        }
    }

    override fun attach(viewDelegate: GuestStarMetadataBarViewDelegate) {
        super.attach(viewDelegate)

        // Disposed when the view detaches, so each new attach subscribes only the current
        // delegate's events.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when(event) {
                is GuestStarMetadataBarViewDelegate.Event.GuestsPillClicked -> stateMachine.pushEvent(UpdateEvent.GuestsPillClicked)
            }
        }
    }

    /**
     * Only the pill click produces an action; each data update replaces one field and keeps the
     * other.
     */
    private fun processStateUpdates(state: State, updateEvent: UpdateEvent): StateAndAction<State, Action> = when (updateEvent) {
        is UpdateEvent.GuestsUpdated -> state.copy(guests = updateEvent.guests).noAction()
        is UpdateEvent.GuestsPillClicked -> state + Action.ShowGuestsChatOverlay
        is UpdateEvent.QueueUpdated -> state.copy(queue = updateEvent.queue).noAction()
    }

    private fun actionHandler(action: Action) {
        when (action) {
            is Action.ShowGuestsChatOverlay -> guestStarLiveGuestsPresenter.show()
        }
    }

    /**
     * Guests take priority: with two live guests and a known queue, the pill shows. With no guests
     * and a queue restricted to ALL, the banner gets both a title and a subtitle.
     */
    private fun renderViewDelegateState() {
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            val viewState = if (state.guests.isNotEmpty()) {
                GuestStarMetadataBarViewDelegate.State(
                    requestButtonState = getRequestButtonState(state.queue, state.queue?.isSelfInQueue == true),
                    stateType = GuestStarMetadataBarViewDelegate.StateType.GuestsPill(state.guests)
                )
            } else if (state.queue != null) {
                GuestStarMetadataBarViewDelegate.State(
                    requestButtonState = getRequestButtonState(state.queue, state.queue.isSelfInQueue),
                    stateType = getBannerStateForEmptyQueue(state.queue)
                )
            } else {
                GuestStarMetadataBarViewDelegate.State(
                    requestButtonState = RequestButtonState.HIDDEN,
                    stateType = GuestStarMetadataBarViewDelegate.StateType.Loading
                )
            }

            viewDelegate.render(viewState)
        }
    }

    /**
     * Read straight from the repository, not from State, so it emits true whenever the live guest
     * list is non-empty, whether or not a view is attached.
     */
    fun shouldShowGuestStarMetadata(): Flowable<Boolean> =
        guestStarRepository.guestStarSessionLiveGuestsObserver().map { it.isNotEmpty() }

    fun show() {
        guestStarMetadataBarViewDelegateFactory.inflate()
    }

    fun hide() {
        guestStarMetadataBarViewDelegateFactory.detach()
    }

    private fun getBannerStateForEmptyQueue(queue: RequestToJoinQueueInfo): GuestStarMetadataBarViewDelegate.StateType.Banner {
        return GuestStarMetadataBarViewDelegate.StateType.Banner(
            bannerTitle = getBannerTitleForState(queue),
            bannerSubTitle = getBannerSubTitleForState(queue)
        )
    }

    private fun getBannerSubTitleForState(queue: RequestToJoinQueueInfo): StringResource? {
        // Only the ALL restriction gets a subtitle; every narrower restriction leaves it null.
        return when (queue.userRestrictions) {
            QueueUserRestriction.ALL -> StringResource.fromStringId(R.string.guest_star_guests_requests_are_on_banner_subtext)
            QueueUserRestriction.FOLLOWERS,
            QueueUserRestriction.FOLLOWERS_AND_SUBS,
            QueueUserRestriction.SUBS -> null
        }
    }

    private fun getBannerTitleForState(queue: RequestToJoinQueueInfo): StringResource {
        return when (queue.userRestrictions) {
            QueueUserRestriction.ALL -> StringResource.fromStringId(R.string.guest_star_guests_requests_are_on_banner)
            QueueUserRestriction.FOLLOWERS -> StringResource.fromStringId(R.string.guest_star_guests_requests_are_on_banner_followers)
            QueueUserRestriction.FOLLOWERS_AND_SUBS -> StringResource.fromStringId(R.string.guest_star_guests_requests_are_on_banner_followers_and_subscribers)
            QueueUserRestriction.SUBS -> StringResource.fromStringId(R.string.guest_star_guests_requests_are_on_banner_subscribers)
        }
    }

    /**
     * For example, OPEN with the user already queued gives REQUESTED, while MAX_LIMIT_REACHED with
     * the user not queued still gives REQUEST.
     */
    private fun getRequestButtonState(queue: RequestToJoinQueueInfo?, isSelfInQueue: Boolean): RequestButtonState {
        return when (queue?.queueStatus) {
            QueueStatus.OPEN, QueueStatus.MAX_LIMIT_REACHED -> if (isSelfInQueue) RequestButtonState.REQUESTED else RequestButtonState.REQUEST
            QueueStatus.CLOSED -> RequestButtonState.HIDDEN
            null -> RequestButtonState.HIDDEN
        }
    }
}
