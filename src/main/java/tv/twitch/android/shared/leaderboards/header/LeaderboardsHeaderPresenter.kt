/*
 * Drives the leaderboards header shown above chat. It folds leaderboard data, header
 * configuration, keyboard, orientation, community highlight, extension and chat-header signals
 * into one Disabled or Enabled state through a single StateUpdater. Every input arrives as an
 * UpdateEvent, pushed either from streams subscribed in init or from the public methods, and
 * processStateUpdate maps it to the next state. Each new state goes to the chat header visibility
 * provider, the landscape leaderboard button and the header state updater, and it decides whether
 * the header view is inflated or detached. Clicks and swipes from the attached view become
 * tracking calls and LeaderboardsViewEvents, which observeHeaderEvents exposes.
 */
package tv.twitch.android.shared.leaderboards.header

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.provider.experiments.helpers.LeaderboardsExperiment
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperiment
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.extensions.ExtensionsFetcher
import tv.twitch.android.shared.extensions.NetworkState
import tv.twitch.android.shared.leaderboards.LeaderboardsViewEvent
import tv.twitch.android.shared.leaderboards.chatheader.ChatHeaderVisibilityProvider
import tv.twitch.android.shared.leaderboards.header.SubsLeaderboardHeaderDataSource.LeaderboardHeaderConfiguration
import tv.twitch.android.shared.leaderboards.model.LeaderboardButtonViewState
import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateUpdater
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataSource
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataState
import tv.twitch.android.shared.leaderboards.tracking.LeaderboardsTracker
import tv.twitch.android.shared.ui.elements.snackbar.DefaultSnackBarUtil

/**
 * Subscriptions start in the init block during construction, so state is tracked even before any
 * view container is attached.
 */
class LeaderboardsHeaderPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val leaderboardsTracker: LeaderboardsTracker,
    private val dataSource: LeaderboardsDataSource,
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    private val leaderboardsHeaderStateUpdater: LeaderboardsHeaderStateUpdater,
    private val experience: Experience,
    private val experiment: LeaderboardsExperiment,
    private val subsCtaLeaderboardExperiment: SubsCtaLeaderboardExperiment,
    private val adapterBinder: LeaderboardsHeaderAdapterBinder,
    private val extensionsFetcher: ExtensionsFetcher,
    private val subsLeaderboardHeaderDataSource: SubsLeaderboardHeaderDataSource,
    private val defaultSnackBarUtil: DefaultSnackBarUtil,
    private val chatHeaderVisibilityProvider: ChatHeaderVisibilityProvider
) : RxPresenter<LeaderboardsHeaderPresenter.State, LeaderboardsHeaderViewDelegate>() {
    companion object {
        /**
         * Passed as the snackbar display duration, in milliseconds, for the followed message shown
         * from attach.
         */
        private const val LEADERBOARD_HEADER_DOT_ANIMATION_OVERRIDE_DURATION = 2750
    }

    /**
     * Disabled means no header view is inflated, while Enabled carries everything the header
     * renders. Both variants hold isChatHeaderHidden and hasBeenShownInLandscape, so those two
     * flags survive every switch between them.
     */
    sealed class State : PresenterState, ViewDelegateState {
        /**
         * True when the chat header provider reports the chat header as not visible. It starts
         * from the subs call-to-action experiment flag and feeds the condensed-layout rule.
         */
        abstract val isChatHeaderHidden: Boolean
        /**
         * Set to true only by the AnimationFinished event. Once it is true, a configuration change
         * in landscape keeps the header hidden.
         */
        abstract val hasBeenShownInLandscape: Boolean

        data class Disabled(
            override val isChatHeaderHidden: Boolean,
            override val hasBeenShownInLandscape: Boolean
        ) : State()

        /**
         * The type is null when the header is enabled only for the follow/subscribe page.
         * shouldShowCondensedLayout and shouldDisplayExtensionButton are derived values: they are
         * never set directly and are recomputed whenever isVisible or isChatHeaderHidden changes.
         */
        data class Enabled(
            override val isChatHeaderHidden: Boolean,
            override val hasBeenShownInLandscape: Boolean,
            val type: LeaderboardType?,
            val dataState: LeaderboardsDataState,
            val isVisible: Boolean,
            val shouldShowCondensedLayout: Boolean,
            val shouldDisplayExtensionButton: Boolean,
            val leaderboardHeaderConfiguration: LeaderboardHeaderConfiguration
        ) : State()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        /**
         * Emitted only after both the data source and a header configuration event have produced a
         * value, and again on every later value from either one.
         */
        data class DataStateUpdated(
            val dataState: LeaderboardsDataState,
            val leaderboardHeaderConfiguration: LeaderboardHeaderConfiguration
        ) : UpdateEvent()

        data class ActiveLeaderboardUpdated(val type: LeaderboardType) : UpdateEvent()
        /**
         * Sent when the view reports that its animation ended. It hides the header and marks it as
         * already shown in landscape.
         */
        object AnimationFinished : UpdateEvent()
        /**
         * Pushed after the button state has been refreshed for a configuration change.
         */
        object ConfigurationUpdated : UpdateEvent()
        object HeaderVisibilityToggled : UpdateEvent()
        /**
         * Carries no data. It only makes the derived fields be recomputed against the fetcher's
         * current extensions.
         */
        object ExtensionDataReady : UpdateEvent()
        data class KeyboardVisibilityUpdated(val isKeyboardVisible: Boolean) : UpdateEvent()
        data class CommunityHighlightVisibilityUpdated(val isHighlightVisible: Boolean) : UpdateEvent()
        data class ChatHeaderVisibilityUpdated(val isVisible: Boolean) : UpdateEvent()
    }

    /**
     * Carries LeaderboardsViewEvent values out to subscribers of observeHeaderEvents.
     */
    private val headerEventDispatcher = EventDispatcher<LeaderboardsViewEvent>()
    /**
     * Holds the state of the landscape leaderboard button, pushed on each state emission and on
     * each configuration change.
     */
    private val leaderboardButtonStateDispatcher = EventDispatcher<LeaderboardButtonViewState>()
    /**
     * Holds the last keyboard visibility so that the init subscription can drop repeated values.
     */
    private val keyboardVisibilityObserver = StateObserver<Boolean>()
    /**
     * Receives each factory created by attachLeaderboardsHeaderContainer. Nothing is inflated
     * until the first factory arrives.
     */
    private val viewDelegateFactoryDispatcher = EventDispatcher<LeaderboardsHeaderViewDelegateFactory>()

    /**
     * The initial Disabled state takes its chat-header flag from the subs experiment, so with that
     * experiment on, the chat header starts out treated as hidden.
     */
    private val stateUpdater: StateUpdater<State, UpdateEvent> =
        object : StateUpdater<State, UpdateEvent>(
            initialState = State.Disabled(
                isChatHeaderHidden = subsCtaLeaderboardExperiment.isExperimentEnabled(), hasBeenShownInLandscape = false
            )
        ) {
            // Most events matter only once the header is Enabled; for Disabled they return the
            // same state. There are three exceptions. DataStateUpdated can enable the header.
            // ConfigurationUpdated rebuilds the Disabled state. ChatHeaderVisibilityUpdated still
            // records the chat flag, so a later enable inherits it.
            override fun processStateUpdate(
                currentState: State,
                updateEvent: UpdateEvent
            ): State = when (updateEvent) {
                is UpdateEvent.DataStateUpdated -> processLeaderboardDataStateUpdate(currentState, updateEvent)
                is UpdateEvent.ActiveLeaderboardUpdated ->
                    when (currentState) {
                        is State.Disabled -> currentState
                        is State.Enabled -> currentState.copy(type = updateEvent.type)
                    }
                // Passing false and true hides the header and sets hasBeenShownInLandscape, which
                // the ConfigurationUpdated branch then reads.
                UpdateEvent.AnimationFinished -> {
                    when (currentState) {
                        is State.Disabled -> currentState
                        is State.Enabled -> refreshEnabledState(currentState, false, true)
                    }
                }
                // The header is visible only when the configuration does not hide it and either
                // the device is not in landscape or the header has not yet finished showing in
                // landscape. Example: landscape with hasBeenShownInLandscape true gives false,
                // whatever the configuration says.
                UpdateEvent.ConfigurationUpdated ->
                    when (currentState) {
                        is State.Disabled -> transitionToDisabledState(currentState)
                        is State.Enabled ->
                            refreshEnabledState(
                                enabled = currentState,
                                isVisible = currentState.leaderboardHeaderConfiguration.shouldHideLeaderboardsHeader.not()
                                    .and(
                                        experience.isLandscapeMode(activity).not() ||
                                            currentState.hasBeenShownInLandscape.not()
                                    )
                            )
                    }
                // Flips isVisible. refreshEnabledState then recomputes the extension button flag
                // from the new value.
                UpdateEvent.HeaderVisibilityToggled ->
                    when (currentState) {
                        is State.Disabled -> currentState
                        is State.Enabled -> refreshEnabledState(currentState, !currentState.isVisible)
                    }
                // Keeps the visibility and chat flag as they are and recomputes only the condensed
                // layout and extension button against the fetcher's current extensions.
                UpdateEvent.ExtensionDataReady ->
                    when (currentState) {
                        is State.Disabled -> currentState
                        is State.Enabled -> refreshEnabledState(
                            currentState
                        )
                    }
                is UpdateEvent.KeyboardVisibilityUpdated ->
                    when (currentState) {
                        is State.Disabled -> currentState
                        is State.Enabled -> refreshEnabledState(
                            currentState,
                            experience.isLandscapeMode(activity).not().and(updateEvent.isKeyboardVisible.not())
                                .and(currentState.leaderboardHeaderConfiguration.shouldHideLeaderboardsHeader.not())
                        )
                    }
                is UpdateEvent.CommunityHighlightVisibilityUpdated ->
                    when (currentState) {
                        is State.Disabled -> currentState
                        is State.Enabled -> refreshEnabledState(
                            enabled = currentState,
                            isVisible = experience.isPortraitMode(activity) && (
                                updateEvent.isHighlightVisible.not() ||
                                    experiment.isLeaderboardsV4Enabled() ||
                                    subsCtaLeaderboardExperiment.isExperimentEnabled()
                                )
                        )
                    }
                is UpdateEvent.ChatHeaderVisibilityUpdated ->
                    when (currentState) {
                        is State.Disabled -> currentState.copy(isChatHeaderHidden = updateEvent.isVisible.not())
                        is State.Enabled -> refreshEnabledState(
                            enabled = currentState,
                            isChatHidden = updateEvent.isVisible.not()
                        )
                    }
            }
        }

    override fun attach(viewDelegate: LeaderboardsHeaderViewDelegate) {
        super.attach(viewDelegate)

        // withLatestFrom pairs each view event with the most recent Loaded data state. Events that
        // arrive before any Loaded state has been emitted are dropped, so clicks, swipes and
        // AnimationFinished are ignored until leaderboard data has loaded once. Non-Loaded
        // emissions are filtered out, so the last Loaded value stays in use while a reload is in
        // progress.
        viewDelegate.eventObserver()
            .withLatestFrom(
                dataSource.observeLeaderboardsState().ofType(LeaderboardsDataState.Loaded::class.java)
            ) { viewDelegateEvent: LeaderboardsHeaderViewDelegate.Event, loadedState: LeaderboardsDataState.Loaded ->
                Pair(viewDelegateEvent, loadedState)
            }
            .directSubscribe(DisposeOn.VIEW_DETACHED) { (event, loadedState) ->
                when (event) {
                    is LeaderboardsHeaderViewDelegate.Event.RankingsClicked -> {
                        // Tracking happens before the event is dispatched and uses the channel,
                        // settings and leaderboards from the paired Loaded state.
                        leaderboardsTracker.trackHeaderClick(
                            currentType = event.type,
                            channelId = loadedState.channelId,
                            leaderboardsSettings = loadedState.leaderboardsSettings,
                            leaderboards = loadedState.channelLeaderboards
                        )
                        headerEventDispatcher.pushEvent(LeaderboardsViewEvent.DetailedRankingsRequested(event.type))
                    }
                    is LeaderboardsHeaderViewDelegate.Event.ContributionSuggestionClicked -> {
                        leaderboardsTracker.trackContributionButtonClick(
                            currentType = event.type,
                            contributionSource = LeaderboardsTracker.ContributionSource.LEADERBOARD_HEADER
                        )
                        // Which event is pushed depends on whether purchase eligibility allows
                        // contributing to this leaderboard type.
                        headerEventDispatcher.pushEvent(
                            if (loadedState.purchaseEligibility.isEligibleForLeaderboardType(event.type)) {
                                LeaderboardsViewEvent.MakeContributionClicked(
                                    type = event.type,
                                    buttonText = event.suggestionText
                                )
                            } else {
                                // Users not eligible for this leaderboard type get the detailed rankings instead.
                                LeaderboardsViewEvent.DetailedRankingsRequested(event.type)
                            }
                        )
                    }
                    // Routed into the state updater rather than into the header event stream.
                    LeaderboardsHeaderViewDelegate.Event.AnimationFinished ->
                        stateUpdater.pushStateUpdate(UpdateEvent.AnimationFinished)
                    is LeaderboardsHeaderViewDelegate.Event.HeaderSwiped -> {
                        // The swipe positions are used directly as indices into the loaded
                        // enabledLeaderboardTypes list, so the pager's page order must match that
                        // list.
                        val previousType = loadedState.enabledLeaderboardTypes[event.previousPosition]
                        val currentType = loadedState.enabledLeaderboardTypes[event.currentPosition]
                        leaderboardsTracker.trackLeaderboardsHeaderSwipe(
                            previousType = previousType,
                            newType = currentType,
                            channelId = loadedState.channelId,
                            leaderboardsSettings = loadedState.leaderboardsSettings,
                            leaderboards = loadedState.channelLeaderboards
                        )
                        // Only the header event is pushed here. The presenter's stored type
                        // changes only when updateActiveLeaderboard is called with this value.
                        headerEventDispatcher.pushEvent(LeaderboardsViewEvent.ActiveLeaderboardUpdated(currentType))
                    }
                    else -> Unit
                }
            }

        // A second subscription handles the follow/subscribe page buttons. It needs no Loaded
        // state, so these buttons work before leaderboard data arrives. Events handled by the
        // first subscription fall through to Unit here, and the reverse holds there.
        viewDelegate.eventObserver()
            .directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
                when (event) {
                    is LeaderboardsHeaderViewDelegate.Event.SubscribeButtonClicked -> {
                        subsLeaderboardHeaderDataSource.notifySubscribeButtonClicked(event.subscribeButtonTrackingMetadata)
                    }
                    is LeaderboardsHeaderViewDelegate.Event.FollowButtonClicked -> {
                        subsLeaderboardHeaderDataSource.notifyFollowButtonClicked()
                    }
                    is LeaderboardsHeaderViewDelegate.Event.AvatarClicked -> {
                        subsLeaderboardHeaderDataSource.notifyAvatarClicked()
                    }
                    else -> Unit
                }
            }

        // Only DisplayFollowedMessageRequested events are handled. Each one is shown as a snackbar
        // on this view's content view, and the subscription ends when the view detaches.
        subsLeaderboardHeaderDataSource.eventsObserver.ofType(SubsLeaderboardHeaderDataSource.SubsLeaderboardHeaderEvents.DisplayFollowedMessageRequested::class.java)
            .directSubscribe(disposeOn = DisposeOn.VIEW_DETACHED) {
                defaultSnackBarUtil.showDefaultSnackBar(
                    viewDelegate.contentView,
                    it.message,
                    snackBarDisplayDurationMillis = LEADERBOARD_HEADER_DOT_ANIMATION_OVERRIDE_DURATION
                )
            }
    }

    init {
        // Forwards this presenter's lifecycle events to the two data sources.
        registerSubPresentersForLifecycleEvents(subsLeaderboardHeaderDataSource, chatHeaderVisibilityProvider)
        renderViewOnStateChange()
        // The updater is registered here, ahead of the subscriptions below that push updates into
        // it.
        registerStateUpdater(stateUpdater)
        // combineLatest waits for both a data state and a configuration-updated event. Until the
        // subs header data source emits a configuration, the state stays Disabled no matter how
        // leaderboard data loads.
        Flowable.combineLatest(
            dataSource.observeLeaderboardsState(),
            subsLeaderboardHeaderDataSource.eventsObserver
                .ofType(SubsLeaderboardHeaderDataSource.SubsLeaderboardHeaderEvents.LeaderboardHeaderConfigurationUpdated::class.java)
        ) { leaderboardEvent: LeaderboardsDataState,
            headerConfigurationUpdatedEvent: SubsLeaderboardHeaderDataSource.SubsLeaderboardHeaderEvents.LeaderboardHeaderConfigurationUpdated ->
            Pair(leaderboardEvent, headerConfigurationUpdatedEvent)
        }
            .directSubscribe {
                stateUpdater.pushStateUpdate(
                    UpdateEvent.DataStateUpdated(
                        it.first,
                        it.second.leaderboardHeaderConfiguration
                    )
                )
            }

        // distinctUntilChanged stops an identical data state that is emitted again from logging a
        // second load start, success or error.
        dataSource.observeLeaderboardsState()
            .distinctUntilChanged()
            .directSubscribe { leaderboardDataServiceState ->
                trackLoadingDataStateEvents(leaderboardDataServiceState)
            }

        // The factory is inflated when the state becomes Enabled and detached when it becomes
        // Disabled. Because of distinctUntilChanged on the enabled flag, Enabled-to-Enabled
        // updates do not re-inflate. A new factory from a later attachLeaderboardsHeaderContainer
        // call is inflated or detached at once, according to the current flag.
        Flowable.combineLatest(
            viewDelegateFactoryDispatcher.eventObserver(),
            stateObserver().map {
                when (it) {
                    is State.Disabled -> false
                    is State.Enabled -> true
                }
            }.distinctUntilChanged()
        ) { viewDelegateFactory: LeaderboardsHeaderViewDelegateFactory,
            isLeaderboardHeaderEnabled: Boolean ->
            Pair(viewDelegateFactory, isLeaderboardHeaderEnabled)
        }.directSubscribe { (viewDelegateFactory, isLeaderboardHeaderEnabled) ->
            if (isLeaderboardHeaderEnabled) {
                viewDelegateFactory.inflate()
            } else {
                viewDelegateFactory.detach()
            }
        }

        // Every state emission goes to these three consumers in this order, including updates that
        // keep the same variant.
        stateObserver().directSubscribe { state ->
            notifyChatHeaderVisibilityProvider(state)
            updateLeaderboardsButtonVisibility(state)
            updateChatHeaderAndExtensionVisibility(state)
        }

        // withLatestFrom reads the state as it stood before the change, so the button is first
        // refreshed with the new orientation. ConfigurationUpdated then recomputes header
        // visibility, and the resulting state refreshes the button again through the state
        // subscription.
        configurationChangedObserver
            .withLatestFrom(stateObserver()) { _: Any, state: State -> state }
            .directSubscribe { state ->
                updateLeaderboardsButtonVisibility(state)
                stateUpdater.pushStateUpdate(UpdateEvent.ConfigurationUpdated)
            }

        keyboardVisibilityObserver.stateObserver()
            .distinctUntilChanged()
            .directSubscribe {
                // While Enabled, the header is visible only when the device is not in landscape,
                // the keyboard is hidden and the configuration does not hide it. Example: portrait
                // with the keyboard shown gives false; closing the keyboard gives true unless the
                // configuration hides the header.
                stateUpdater.pushStateUpdate(UpdateEvent.KeyboardVisibilityUpdated(it))
            }

        communityHighlightUpdater.highlightVisibilityObservable()
            .distinctUntilChanged()
            .directSubscribe {
                // While Enabled, the header is visible only in portrait, and there only when no
                // highlight is shown or the LeaderboardsV4 or subs experiment is on. Example:
                // portrait, a visible highlight and both experiments off gives false.
                stateUpdater.pushStateUpdate(UpdateEvent.CommunityHighlightVisibilityUpdated(it))
            }

        // Only the DataReady network state is acted on; other states leave the header untouched.
        extensionsFetcher.observe {
            if (it is NetworkState.DataReady) {
                stateUpdater.pushStateUpdate(UpdateEvent.ExtensionDataReady)
            }
        }

        chatHeaderVisibilityProvider.dataObserver().directSubscribe {
            // The provider reports visibility, so the stored flag is its negation. Changing this
            // flag can switch the condensed layout and the extension button.
            stateUpdater.pushStateUpdate(
                UpdateEvent.ChatHeaderVisibilityUpdated(
                    isVisible = it
                )
            )
        }
    }

    /**
     * Must be called before any header view can appear. The factory is registered with the
     * container and then pushed to the dispatcher, where the init combineLatest inflates or
     * detaches it based on the current enabled flag.
     */
    fun attachLeaderboardsHeaderContainer(container: ViewGroup) {
        val viewDelegateFactory = LeaderboardsHeaderViewDelegateFactory(container, adapterBinder)
        setViewDelegateContainer(ViewDelegateContainer(container))
        registerWithContainer(viewDelegateFactory)
        viewDelegateFactoryDispatcher.pushEvent(viewDelegateFactory)
    }

    /**
     * Emits the detailed-rankings, contribution and active-leaderboard events that attach produces
     * from view interactions.
     */
    fun observeHeaderEvents(): Flowable<LeaderboardsViewEvent> =
        headerEventDispatcher.eventObserver()

    /**
     * Emits the landscape button state: visible only in landscape while Enabled, and highlighted
     * while the header is visible.
     */
    fun observeLeaderboardButtonStateEvents(): Flowable<LeaderboardButtonViewState> =
        leaderboardButtonStateDispatcher.eventObserver()

    /**
     * The chat header provider is told first. The keyboard state then flows through
     * keyboardVisibilityObserver, whose subscription ignores repeated values.
     */
    fun onKeyboardVisibilityChange(isVisible: Boolean) {
        chatHeaderVisibilityProvider.onKeyboardOrBottomWidgetVisibilityChanged(isVisible)
        keyboardVisibilityObserver.pushState(isVisible)
    }

    fun toggleHeaderVisibility() {
        stateUpdater.pushStateUpdate(UpdateEvent.HeaderVisibilityToggled)
    }

    /**
     * Updates only the stored type, and is ignored while Disabled.
     */
    fun updateActiveLeaderboard(type: LeaderboardType) {
        stateUpdater.pushStateUpdate(UpdateEvent.ActiveLeaderboardUpdated(type))
    }

    /**
     * True only when LeaderboardsV4 is enabled and the device is in portrait. It is evaluated on
     * each state emission, so it reflects the orientation at that moment.
     */
    private fun shouldHideChatHeader() = experiment.isLeaderboardsV4Enabled().and(experience.isPortraitMode(activity))

    /**
     * Disabled reports no leaderboards and a hidden header; Enabled reports leaderboards as
     * available along with the current isVisible. Extension availability is read from the fetcher
     * on every call.
     */
    private fun notifyChatHeaderVisibilityProvider(state: State) {
        chatHeaderVisibilityProvider.onLeaderboardsUpdated(
            state = when (state) {
                is State.Disabled -> ChatHeaderVisibilityProvider.LeaderboardHeaderState(
                    shouldHideChatHeader = shouldHideChatHeader(),
                    areLeaderboardsAvailable = false,
                    isLeaderboardHeaderVisible = false,
                    areExtensionsAvailable = extensionsFetcher.hasExtensions()
                )
                is State.Enabled -> ChatHeaderVisibilityProvider.LeaderboardHeaderState(
                    shouldHideChatHeader = shouldHideChatHeader(),
                    areLeaderboardsAvailable = true,
                    isLeaderboardHeaderVisible = state.isVisible,
                    areExtensionsAvailable = extensionsFetcher.hasExtensions()
                )
            }
        )
    }

    /**
     * The button is shown only while Enabled and in landscape. The orientation is read from the
     * device at call time, not from any state field.
     */
    private fun updateLeaderboardsButtonVisibility(state: State) {
        leaderboardButtonStateDispatcher.pushEvent(
            when (state) {
                is State.Disabled -> LeaderboardButtonViewState(
                    isVisible = false, isHighlighted = false
                )
                is State.Enabled -> LeaderboardButtonViewState(
                    isVisible = experience.isLandscapeMode(activity), // Always use the real orientation for the button
                    isHighlighted = state.isVisible
                )
            }
        )
    }

    /**
     * While Enabled, the extensions entry needs three conditions: the derived extension-button
     * flag, a configuration that does not hide the header, and a page UI model that does not ask
     * to hide it. A null page model counts as not hiding it, because the check is != true.
     */
    private fun updateChatHeaderAndExtensionVisibility(state: State) {
        when (state) {
            is State.Disabled -> leaderboardsHeaderStateUpdater.updateLeaderboardsHeaderState(
                shouldReplaceChatHeader = state.isChatHeaderHidden,
                shouldShowLeaderboardsExtensionsEntry = false
            )
            is State.Enabled -> leaderboardsHeaderStateUpdater.updateLeaderboardsHeaderState(
                shouldReplaceChatHeader = state.isChatHeaderHidden,
                shouldShowLeaderboardsExtensionsEntry = state.shouldDisplayExtensionButton &&
                    state.leaderboardHeaderConfiguration.shouldHideLeaderboardsHeader.not() &&
                    state.leaderboardHeaderConfiguration.followSubscribeHeaderPageUiModel?.shouldHideExtensionButton != true
            )
        }
    }

    /**
     * Chooses Enabled or Disabled from the data state and the header configuration. Example:
     * Loaded with leaderboards turned off and no follow/subscribe page model gives Disabled; the
     * same case with a page model gives Enabled with a null type.
     */
    private fun processLeaderboardDataStateUpdate(
        currentState: State,
        it: UpdateEvent.DataStateUpdated
    ) = when (it.dataState) {
        is LeaderboardsDataState.Init,
        is LeaderboardsDataState.Loading,
        is LeaderboardsDataState.Error -> {
            // Without loaded data, the header can still be enabled for the follow/subscribe page
            // alone, with no leaderboard type.
            if (it.leaderboardHeaderConfiguration.followSubscribeHeaderPageUiModel != null) {
                transitionToEnabledState(
                    state = currentState,
                    configuration = it.leaderboardHeaderConfiguration,
                    type = null,
                    dataState = it.dataState
                )
            } else {
                transitionToDisabledState(currentState)
            }
        }
        is LeaderboardsDataState.Loaded -> {
            if (it.dataState.leaderboardsSettings.isLeaderboardEnabled) {
                // A state that is already Enabled keeps its chosen type across reloads. Only a
                // first enable falls back to the settings' default leaderboard.
                transitionToEnabledState(
                    state = currentState,
                    configuration = it.leaderboardHeaderConfiguration,
                    type = (currentState as? State.Enabled)?.type
                        ?: it.dataState.leaderboardsSettings.defaultLeaderboard,
                    dataState = it.dataState
                )
            } else if (it.leaderboardHeaderConfiguration.followSubscribeHeaderPageUiModel != null) {
                transitionToEnabledState(
                    state = currentState,
                    configuration = it.leaderboardHeaderConfiguration,
                    type = null,
                    dataState = it.dataState
                )
            } else {
                transitionToDisabledState(currentState)
            }
        }
    }

    /**
     * Maps each data state to a load start, success or error event. A Loaded state with
     * leaderboards turned off is tracked as an empty success.
     */
    private fun trackLoadingDataStateEvents(leaderboardDataServiceState: LeaderboardsDataState) {
        when (leaderboardDataServiceState) {
            is LeaderboardsDataState.Loading ->
                leaderboardsTracker.trackLeaderboardLoadStart(
                    channelId = leaderboardDataServiceState.channelId
                )
            is LeaderboardsDataState.Loaded ->
                leaderboardsTracker.trackLeaderboardLoadSuccess(
                    channelId = leaderboardDataServiceState.channelId,
                    isEmpty = leaderboardDataServiceState.leaderboardsSettings.isLeaderboardEnabled.not()
                )
            is LeaderboardsDataState.Error ->
                leaderboardsTracker.trackLeaderboardLoadError(
                    channelId = leaderboardDataServiceState.channelId,
                    subEventDetail = leaderboardDataServiceState.throwable.message
                )
            LeaderboardsDataState.Init -> Unit
        }
    }

    /**
     * Copies the two shared flags from the prior state and derives the rest. In portrait,
     * visibility comes from the configuration alone. In landscape, the header stays visible only
     * if it was already Enabled and visible. Example: going from Disabled to Enabled in landscape
     * gives isVisible false, so the extension button flag is also false.
     */
    private fun transitionToEnabledState(
        state: State,
        configuration: LeaderboardHeaderConfiguration,
        type: LeaderboardType?,
        dataState: LeaderboardsDataState
    ): State.Enabled = State.Enabled(
        isChatHeaderHidden = state.isChatHeaderHidden,
        hasBeenShownInLandscape = state.hasBeenShownInLandscape,
        type = type,
        dataState = dataState,
        isVisible = if (experience.isPortraitMode(activity)) {
            configuration.shouldHideLeaderboardsHeader.not()
        } else {
            (
                state as?
                    State.Enabled
                )?.isVisible ==
                true && configuration.shouldHideLeaderboardsHeader.not()
        },
        shouldShowCondensedLayout = shouldShowHeaderCondensedLayout(
            state.isChatHeaderHidden, extensionsFetcher.hasExtensions()
        ),
        shouldDisplayExtensionButton = shouldDisplayExtensionButton(
            shouldShowCondensedLayout = shouldShowHeaderCondensedLayout(
                state.isChatHeaderHidden, extensionsFetcher.hasExtensions()
            ),
            isVisible = if (experience.isPortraitMode(activity)) {
                // Uses the same visibility expression as isVisible above, so the extension flag
                // matches the stored visibility.
                configuration.shouldHideLeaderboardsHeader.not()
            } else {
                (
                    state as?
                        State.Enabled
                    )?.isVisible ==
                    true && configuration.shouldHideLeaderboardsHeader.not()
            }
        ),
        leaderboardHeaderConfiguration = configuration
    )

    /**
     * Keeps the chat header and landscape flags so that they carry over to a later Enabled state.
     */
    private fun transitionToDisabledState(state: State) = State.Disabled(
        isChatHeaderHidden = state.isChatHeaderHidden,
        hasBeenShownInLandscape = state.hasBeenShownInLandscape
    )

    /**
     * Null arguments keep the current values. The condensed layout and extension button are always
     * recomputed, so an update to visibility or to the chat flag cannot leave them out of date.
     */
    private fun refreshEnabledState(
        enabled: State.Enabled,
        isVisible: Boolean? = null,
        hasBeenShown: Boolean? = null,
        isChatHidden: Boolean? = null
    ): State.Enabled {
        val isChatHeaderHidden = isChatHidden ?: enabled.isChatHeaderHidden
        val visibilityToUse = isVisible ?: enabled.isVisible
        // Example: a hidden chat header with extensions present gives a condensed layout. With
        // isVisible true the extension button is shown; with false it is not.
        val shouldShowCondensedLayout = shouldShowHeaderCondensedLayout(
            isChatHeaderHidden, extensionsFetcher.hasExtensions()
        )
        return enabled.copy(
            isChatHeaderHidden = isChatHeaderHidden,
            hasBeenShownInLandscape = hasBeenShown ?: enabled.hasBeenShownInLandscape,
            isVisible = visibilityToUse,
            shouldShowCondensedLayout = shouldShowCondensedLayout,
            shouldDisplayExtensionButton = shouldDisplayExtensionButton(
                shouldShowCondensedLayout,
                visibilityToUse
            )
        )
    }

    /**
     * True only when the header is visible and uses the condensed layout.
     */
    private fun shouldDisplayExtensionButton(shouldShowCondensedLayout: Boolean, isVisible: Boolean) =
        isVisible.and(shouldShowCondensedLayout)

    /**
     * Condensed only when the chat header is hidden and the fetcher reports extensions.
     */
    private fun shouldShowHeaderCondensedLayout(isChatHeaderHidden: Boolean, hasExtensions: Boolean) =
        isChatHeaderHidden.and(hasExtensions)
}
