/*
 * Shows creator goal banners for the current broadcaster's channel inside the community highlights
 * area, driven by one state machine. When active and the experiment is on, the broadcaster's
 * channel id is pushed as ChannelUpdated. That starts a pubsub subscription whose goal-created and
 * goal-achieved messages become PubSubEventReceived events. Each event is either handled at once
 * through ProcessNextBannerEvent, which pushes a display-requested event back into the machine, or
 * queued. A displayed banner is added as a highlight with a newly attached view delegate. When the
 * view reports that the banner animation has completed, the highlight is removed and the next
 * queued event is started. Every Bound state carries the same mutable pending queue, which is
 * replaced only when the channel changes.
 */
package tv.twitch.android.shared.creator.goals.banner

import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.InvalidStateException
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.viewEventObserver
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.creatorgoals.CreatorGoalContributionType
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdate
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightViewModel
import tv.twitch.android.shared.creator.goals.CreatorGoalsExperiment
import tv.twitch.android.shared.creator.goals.data.ICreatorGoalsDataSource
import tv.twitch.android.shared.creator.goals.pubsub.CreatorGoalData
import tv.twitch.android.shared.creator.goals.pubsub.CreatorGoalPubSubEvent
import tv.twitch.android.util.LimitedQueue

/**
 * Class responsible for presenting creator goal banners, and controls a state machine
 * used to keep track of all pending creator goal events and their state. Also responsible for
 * displaying / dismissing the creator goal banner in the community highlights.
 */
class CreatorGoalsBannerPresenter @Inject constructor(
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    private val viewDelegateFactory: CreatorGoalsBannerViewDelegateFactory,
    private val creatorGoalsExperiment: CreatorGoalsExperiment,
    private val creatorGoalsDataSource: ICreatorGoalsDataSource,
    private val chatPropertiesProvider: IChatPropertiesProvider
) : RxPresenter<CreatorGoalsBannerPresenter.State, CreatorGoalsBannerViewDelegate>() {

    /**
     * Holds the capacity for the pending banner queue created for each channel.
     */
    companion object {
        /**
         * Passed to LimitedQueue as its size limit each time a channel is bound.
         */
        private const val PENDING_QUEUE_SIZE = 100
    }

    /**
     * Initialized accepts only ChannelUpdated and throws InvalidStateException for anything else,
     * so no banner event can arrive before a channel is bound. Bound states handle every event
     * type.
     */
    private val stateMachine = StateMachine<State, Event, StateAction>(
        initialState = State.Initialized,
        stateTransform = { state, event ->
            when (state) {
                is State.Bound -> {
                    // Each branch below reuses state.pendingBannerEvents, so queue contents
                    // survive every transition except a channel change.
                    when (event) {
                        is Event.ChannelUpdated -> {
                            // A channel change drops all queued events by starting a fresh queue,
                            // clears the scheduled flag and subscribes to the new channel's goal
                            // pubsub topic.
                            State.Bound.GoalBannerGone(
                                channelId = event.channelId,
                                pendingBannerEvents = LimitedQueue<CreatorGoalBannerEvent>(
                                    PENDING_QUEUE_SIZE
                                ),
                                nextEventScheduled = false
                            ) + StateAction.SubscribeToChannelGoalPubSubEvents(event.channelId)
                        }
                        is Event.PubSubEventReceived -> {
                            // Chooses between starting the event now and queueing it behind
                            // whatever is already showing or scheduled.
                            when {
                                // For example, if goal A is created while the banner is gone, the
                                // queue is empty and nothing is scheduled, A is processed at once
                                // and the flag becomes true. If goal B then arrives before A's
                                // banner finishes, B goes to the queue's tail.
                                state is State.Bound.GoalBannerGone && state.pendingBannerEvents.isEmpty() && !state.nextEventScheduled -> {
                                    // No pending events to process, and we don't currently have a subsequent event scheduled to take place. Request a banner displayed / gone animation if applicable.
                                    state.copy(nextEventScheduled = true) +
                                        StateAction.ProcessNextBannerEvent(event.bannerEvent)
                                }
                                else -> {
                                    // There's already a banner event being displayed, or something already scheduled to be displayed.
                                    //
                                    // Any pending goal banners will be displayed in the order they were queued
                                    state.pendingBannerEvents.offer(event.bannerEvent)
                                    // The queue was changed in place by offer, so the unchanged
                                    // state object already holds the new event.
                                    state.noAction()
                                }
                            }
                        }
                        is Event.GoalStartedBannerDisplayRequested -> {
                            // A null model means this goal gets no banner. Nothing is shown and
                            // the next pending event, if any, is processed instead.
                            val bannerEventUiModel = createCreatorGoalBannerUiModel(event.bannerEvent)
                            // A model exists, so the banner becomes displayed with its animation
                            // not yet running, and its goal id becomes the highlight id.
                            if (bannerEventUiModel != null) {
                                State.Bound.GoalBannerDisplayed(
                                    channelId = state.channelId,
                                    pendingBannerEvents = state.pendingBannerEvents,
                                    creatorGoalBanner = bannerEventUiModel,
                                    isAnimationRunning = false
                                ) + StateAction.ShowGoalUsingCommunityHighlight(bannerId = event.bannerEvent.goal.id)
                            } else {
                                // poll takes the head of the queue, keeping first-in, first-out
                                // order for skipped banners.
                                val nextPendingEvent = state.pendingBannerEvents.poll()
                                // With nothing left, the machine rests in the gone state, so the
                                // next pubsub event is processed immediately.
                                if (nextPendingEvent == null) {
                                    State.Bound.GoalBannerGone(
                                        channelId = state.channelId,
                                        pendingBannerEvents = state.pendingBannerEvents,
                                        nextEventScheduled = false
                                    ).noAction()
                                } else {
                                    // The flag stays true so that events arriving meanwhile are
                                    // queued behind the one being processed.
                                    State.Bound.GoalBannerGone(
                                        channelId = state.channelId,
                                        pendingBannerEvents = state.pendingBannerEvents,
                                        nextEventScheduled = true
                                    ) + StateAction.ProcessNextBannerEvent(nextPendingEvent)
                                }
                            }
                        }
                        is Event.GoalAchievedBannerDisplayRequested -> {
                            // Achieved goals follow the same display path as started goals.
                            val bannerEventUiModel = createCreatorGoalBannerUiModel(event.bannerEvent)
                            if (bannerEventUiModel != null) {
                                // Enters the displayed state and asks for the goal to be shown as
                                // a community highlight.
                                State.Bound.GoalBannerDisplayed(
                                    channelId = state.channelId,
                                    pendingBannerEvents = state.pendingBannerEvents,
                                    creatorGoalBanner = bannerEventUiModel,
                                    isAnimationRunning = false
                                ) + StateAction.ShowGoalUsingCommunityHighlight(bannerId = event.bannerEvent.goal.id)
                            } else {
                                state.noAction()
                            }
                        }
                        is Event.View.BannerAnimationStarted -> {
                            // Only a displayed banner records that its animation is running. In
                            // the gone state the event changes nothing.
                            if (state is State.Bound.GoalBannerDisplayed) {
                                state.copy(isAnimationRunning = true).noAction()
                            } else {
                                state.noAction()
                            }
                        }
                        is Event.View.BannerAnimationCompleted -> {
                            // Completion ends the current banner whatever Bound substate is
                            // active, then takes the next queued event if there is one.
                            val nextPendingEvent = state.pendingBannerEvents.poll()
                            if (nextPendingEvent == null) {
                                // Nothing is queued, so the banner is only hidden and later pubsub
                                // events will be processed directly.
                                State.Bound.GoalBannerGone(
                                    channelId = state.channelId,
                                    pendingBannerEvents = state.pendingBannerEvents,
                                    nextEventScheduled = false
                                ) + StateAction.HideGoalInCommunityHighlightAndMaybeProcessNextBannerAction(bannerId = event.bannerId)
                            } else {
                                // Queue the next pending event to be processed after an hide animation occurs
                                State.Bound.GoalBannerGone(
                                    channelId = state.channelId,
                                    pendingBannerEvents = state.pendingBannerEvents,
                                    nextEventScheduled = true
                                ) + StateAction.HideGoalInCommunityHighlightAndMaybeProcessNextBannerAction(
                                    bannerId = event.bannerId,
                                    nextBannerEvent = nextPendingEvent
                                )
                            }
                        }
                    }
                }
                is State.Initialized -> when (event) {
                    is Event.ChannelUpdated -> {
                        // The first channel binding creates the queue and the pubsub subscription,
                        // exactly as a later channel change does.
                        State.Bound.GoalBannerGone(
                            channelId = event.channelId,
                            pendingBannerEvents = LimitedQueue<CreatorGoalBannerEvent>(
                                PENDING_QUEUE_SIZE
                            ),
                            nextEventScheduled = false
                        ) + StateAction.SubscribeToChannelGoalPubSubEvents(event.channelId)
                    }
                    else -> throw InvalidStateException(state, event)
                }
            }
        },
        actionTransform = { action ->
            when (action) {
                is StateAction.SubscribeToChannelGoalPubSubEvents -> {
                    // Starts or replaces the pubsub subscription for the bound channel.
                    handleSubscribeToChannelPubSubEventsAction(action.channelId)
                }
                is StateAction.ProcessNextBannerEvent -> {
                    // Turns a queued or fresh banner event into its display-requested event.
                    handleProcessNextBannerEventAction(bannerEvent = action.bannerEvent)
                }
                is StateAction.ShowGoalUsingCommunityHighlight -> {
                    // Adds the banner to community highlights unless a highlight with that id is
                    // already active.
                    handleShowGoalInCommunityHighlightsAction(bannerId = action.bannerId)
                }
                is StateAction.HideGoalInCommunityHighlightAndMaybeProcessNextBannerAction -> {
                    // The old highlight is removed and the view detached before the next event is
                    // processed, so the next show request attaches a fresh view delegate.
                    handleRemoveGoalFromCommunityHighlightsAction(bannerId = action.bannerId)
                    // Only present when the transition polled a queued event.
                    action.nextBannerEvent?.let { handleProcessNextBannerEventAction(it) }
                }
            }
        }
    )

    /**
     * The state machine is registered before view events are forwarded, so pushed view events
     * reach a live machine.
     */
    init {
        // Registers the banner state machine with the presenter.
        registerStateMachine(stateMachine)
        // Sends each new state to the attached view delegate for rendering.
        renderViewOnStateChange()
        // Banner animation started and completed events from the view enter the machine here.
        directSubscribe(viewEventObserver()) { stateMachine.pushEvent(it) }
    }

    /**
     * Subscribes to the broadcaster's channel each time the presenter becomes active.
     */
    override fun onActive() {
        super.onActive()

        // When the feature is off, no channel is ever pushed, so the machine stays Initialized and
        // never subscribes to pubsub.
        if (creatorGoalsExperiment.isCreatorGoalsFeatureEnabled()) {
            // Reduces broadcaster updates to the channel id.
            val channelUpdatedFlowable = chatPropertiesProvider.chatBroadcaster()
                .map { it.channelInfo.id }
                .distinctUntilChanged()
            // Disposed when inactive. Each activation makes a new subscription, so the first id it
            // emits is pushed as ChannelUpdated again and resets the queue.
            directSubscribe(channelUpdatedFlowable, DisposeOn.INACTIVE) { channelId ->
                stateMachine.pushEvent(Event.ChannelUpdated(channelId))
            }
        }
    }

    /**
     * Holds the pubsub subscription, tied by AutoDisposeProperty to the inactive lifecycle event,
     * and reassigned on each channel binding.
     */
    private var pubSubEventsDisposable: Disposable? by AutoDisposeProperty(DisposeOn.INACTIVE)

    private fun handleSubscribeToChannelPubSubEventsAction(channelId: Int) {
        // Maps each goal pubsub message to a banner event and pushes it into the machine. Message
        // types other than created and achieved are ignored.
        pubSubEventsDisposable = creatorGoalsDataSource.creatorSubscriptionGoalsPubSubEventObserver(channelId)
            .doOnNext { pubSubEvent ->
                when (pubSubEvent) {
                    is CreatorGoalPubSubEvent.CreatorGoalCreated -> {
                        // A newly created goal becomes a started banner event carrying the goal
                        // data.
                        stateMachine.pushEvent(
                            Event.PubSubEventReceived(
                                CreatorGoalBannerEvent.CreatorGoalStartedEvent(
                                    goal = pubSubEvent.data.goal
                                )
                            )
                        )
                    }
                    is CreatorGoalPubSubEvent.CreatorGoalAchieved -> {
                        // An achieved goal becomes an achieved banner event carrying the goal
                        // data.
                        stateMachine.pushEvent(
                            Event.PubSubEventReceived(
                                CreatorGoalBannerEvent.CreatorGoalAchievedEvent(
                                    goal = pubSubEvent.data.goal
                                )
                            )
                        )
                    }
                    else -> {}
                }
            }.subscribe()
    }

    /**
     * Chooses which display-requested event to push from the banner event's subtype, so the state
     * machine can build the matching UI model.
     */
    private fun handleProcessNextBannerEventAction(bannerEvent: CreatorGoalBannerEvent) {
        when (bannerEvent) {
            is CreatorGoalBannerEvent.CreatorGoalStartedEvent -> {
                // Started events go down the path where a goal may get no banner.
                stateMachine.pushEvent(Event.GoalStartedBannerDisplayRequested(bannerEvent))
            }
            is CreatorGoalBannerEvent.CreatorGoalAchievedEvent -> {
                // Achieved events go down the path that builds a banner for every goal.
                stateMachine.pushEvent(Event.GoalAchievedBannerDisplayRequested(bannerEvent))
            }
        }
    }

    /**
     * Creates a new view delegate for the banner and hands it to community highlights.
     */
    private fun handleShowGoalInCommunityHighlightsAction(bannerId: String) {
        // If a highlight with this goal id is already active, nothing is added and no new view is
        // attached.
        if (!communityHighlightUpdater.isActiveHighlight(bannerId)) {
            // A fresh view delegate is created for each shown banner.
            val viewDelegate = viewDelegateFactory.createViewDelegate()
            // Adds the banner to community highlights, keyed by the goal id.
            communityHighlightUpdater.pushEvent(
                CommunityHighlightUpdate.AddCommunityHighlight(
                    CommunityHighlightViewModel(
                        highlightId = bannerId,
                        eventType = CommunityHighlightType.CreatorGoal,
                        bannerViewDelegate = viewDelegate
                    )
                )
            )
            // Attaching makes the presenter render the displayed state into the delegate and
            // listen to its animation events.
            attach(viewDelegate)
        }
    }

    /**
     * Removes the goal's highlight and detaches the banner view.
     */
    private fun handleRemoveGoalFromCommunityHighlightsAction(bannerId: String) {
        // The removal uses the same goal id and CreatorGoal type that were used to add the
        // highlight.
        communityHighlightUpdater.pushEvent(
            CommunityHighlightUpdate.RemoveCommunityHighlight(
                eventType = CommunityHighlightType.CreatorGoal,
                highlightId = bannerId
            )
        )
        // Detaching the view stops rendering into the banner that was removed.
        onViewDetached()
    }

    /**
     * Builds the banner content for an event, or returns null when a started goal gets no banner.
     */
    private fun createCreatorGoalBannerUiModel(bannerEvent: CreatorGoalBannerEvent): CreatorGoalBannerUiModel? {
        return when (bannerEvent) {
            is CreatorGoalBannerEvent.CreatorGoalStartedEvent -> {
                // A contributionType that matches no CreatorGoalContributionType constant yields
                // null and falls to the else branch.
                when (CreatorGoalContributionType.safeValueOf(bannerEvent.goal.contributionType)) {
                    // Only subscription-based contribution types get a starting banner.
                    CreatorGoalContributionType.SUBS,
                    CreatorGoalContributionType.NEW_SUBS,
                    CreatorGoalContributionType.SUB_POINTS,
                    CreatorGoalContributionType.NEW_SUB_POINTS -> {
                        // The title is formatted with current and target contributions converted
                        // to Int. For example, 3 of 10 subs pass 3 and 10 as the format arguments.
                        CreatorGoalBannerUiModel(
                            bannerId = bannerEvent.goal.id,
                            iconResourceId = R.drawable.ic_creator_goal,
                            title = StringResource.fromStringId(
                                stringId = StringsR.string.sub_goal_starting_banner_text,
                                bannerEvent.goal.currentContributions.toInt(),
                                bannerEvent.goal.targetContributions.toInt()
                            ),
                            details = bannerEvent.goal.description
                        )
                    }
                    else -> {
                        // No banner for any other contribution type
                        null
                    }
                }
            }
            is CreatorGoalBannerEvent.CreatorGoalAchievedEvent -> {
                // Every achieved event gets a banner with no details text. Its title uses the same
                // two contribution counts.
                CreatorGoalBannerUiModel(
                    bannerId = bannerEvent.goal.id,
                    iconResourceId = R.drawable.ic_creator_goal,
                    title = StringResource.fromStringId(
                        stringId = StringsR.string.creator_subscription_goal_achieved_title,
                        bannerEvent.goal.currentContributions.toInt(),
                        bannerEvent.goal.targetContributions.toInt()
                    ),
                    details = null
                )
            }
        }
    }

    /**
     * Wraps a goal's pubsub data as either a started or an achieved banner event, the unit held in
     * the pending queue.
     */
    sealed class CreatorGoalBannerEvent {
        /**
         * Supplies the goal id that keys the highlight and the data used for the banner text.
         */
        abstract val goal: CreatorGoalData

        data class CreatorGoalStartedEvent(
            override val goal: CreatorGoalData
        ) : CreatorGoalBannerEvent()

        data class CreatorGoalAchievedEvent(
            override val goal: CreatorGoalData
        ) : CreatorGoalBannerEvent()
    }

    /**
     * Inputs to the banner state machine, from the channel provider, the pubsub stream, the
     * machine's own actions and the view.
     */
    sealed class Event : StateUpdateEvent {
        /**
         * These events come from the attached banner view through viewEventObserver.
         */
        sealed class View : Event(), ViewDelegateEvent {
            /**
             * Marks a displayed banner's animation as running.
             */
            object BannerAnimationStarted : View()
            /**
             * Carries the goal id of the banner whose animation finished, used to remove its
             * highlight.
             */
            data class BannerAnimationCompleted(val bannerId: String) : View()
        }

        /**
         * Pushed with the broadcaster's channel id.
         */
        data class ChannelUpdated(val channelId: Int) : Event()
        /**
         * Wraps a goal pubsub message mapped to a banner event.
         */
        data class PubSubEventReceived(val bannerEvent: CreatorGoalBannerEvent) : Event()
        /**
         * Requests a banner for a started goal. The machine may skip it if no banner model can be
         * built.
         */
        data class GoalStartedBannerDisplayRequested(val bannerEvent: CreatorGoalBannerEvent) : Event()
        /**
         * Requests a banner for an achieved goal.
         */
        data class GoalAchievedBannerDisplayRequested(val bannerEvent: CreatorGoalBannerEvent) : Event()
    }

    /**
     * States of the banner machine, also rendered by the view delegate.
     */
    sealed class State : PresenterState, ViewDelegateState {
        /**
         * No channel is bound yet.
         */
        object Initialized : State()
        /**
         * A channel is bound. Every substate shares the channel id and the one mutable pending
         * queue.
         */
        sealed class Bound : State() {
            abstract val channelId: Int
            abstract val pendingBannerEvents: LimitedQueue<CreatorGoalBannerEvent>

            /**
             * No banner is on screen. nextEventScheduled is true while an event's processing has
             * been requested but its banner has not yet appeared.
             */
            data class GoalBannerGone(
                override val channelId: Int,
                override val pendingBannerEvents: LimitedQueue<CreatorGoalBannerEvent>,
                val nextEventScheduled: Boolean
            ) : Bound()

            /**
             * A banner is on screen. isAnimationRunning turns true only after the view reports
             * that the animation has started.
             */
            data class GoalBannerDisplayed(
                override val channelId: Int,
                override val pendingBannerEvents: LimitedQueue<CreatorGoalBannerEvent>,
                val creatorGoalBanner: CreatorGoalBannerUiModel,
                val isAnimationRunning: Boolean
            ) : Bound()
        }
    }

    /**
     * Side effects requested by transitions and run in the action transform.
     */
    sealed class StateAction : PresenterAction {
        data class SubscribeToChannelGoalPubSubEvents(val channelId: Int) : StateAction()
        data class ProcessNextBannerEvent(val bannerEvent: CreatorGoalBannerEvent) : StateAction()
        data class ShowGoalUsingCommunityHighlight(val bannerId: String) : StateAction()
        /**
         * Leaving nextBannerEvent null only hides the banner. A non-null value also starts that
         * event after the hide.
         */
        data class HideGoalInCommunityHighlightAndMaybeProcessNextBannerAction(
            val bannerId: String,
            val nextBannerEvent: CreatorGoalBannerEvent? = null
        ) : StateAction()
    }
}
