/*
 * Combines a follow-button presenter and a subscribe-button presenter into one theatre-mode button
 * whose display is driven by a sealed State reduced in a StateUpdater. bind pushes the channel
 * model, which moves the state out of Init. After attach, the merged follow and subscription
 * status decides whether the follow or the subscribe variant is shown, or the button is disabled.
 * When either chat-header experiment is on, player mode, orientation and metadata visibility
 * choose the button's position and style. Every distinct (view, state) pair is rendered, and other
 * callers read the same state to pick the chat-header visibility and the subscription screen for
 * clicks.
 */
package tv.twitch.android.shared.subscriptions.button

import android.view.ViewGroup

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

import javax.inject.Inject

import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.Playable
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperiment
import tv.twitch.android.shared.follow.button.ChannelFollowButtonPresenter
import tv.twitch.android.shared.follow.button.FollowLocation
import tv.twitch.android.shared.subscriptions.ExtendedSubButtonState
import tv.twitch.android.shared.subscriptions.UserFollowSubState
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.shared.subscriptions.experiments.SubsCtaExperiment
import tv.twitch.android.shared.subscriptions.experiments.SubsCtaExperiment.SubsCtaGroup
import tv.twitch.android.shared.subscriptions.pub.button.ISubscribeButtonPresenter
import tv.twitch.android.shared.subscriptions.pub.button.SubscribeButtonTierState
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionButtonClickEvent
import tv.twitch.android.util.toMaybe

class TheatreFollowSubscribeButtonPresenter @Inject constructor(
    private val channelFollowButtonPresenter: ChannelFollowButtonPresenter,
    private val subscribeButtonPresenter: SubscribeButtonPresenter,
    private val userSubscriptionsManager: UserSubscriptionsManager,
    private val viewDelegateFactory: TheatreFollowSubscribeButtonViewDelegateFactory,
    private val subsCtaExperiment: SubsCtaExperiment,
    private val subsCtaLeaderboardExperiment: SubsCtaLeaderboardExperiment,
    private val experienceHelper: Experience.Helper
) : RxPresenter<TheatreFollowSubscribeButtonPresenter.State, TheatreFollowSubscribeButtonViewDelegate>() {

    /**
     * Reducer for all button state. UserStatusUpdated is ignored while in Init, so status is not
     * displayed until bind has pushed ModelLoaded. A ModelLoaded that arrives after a Follow,
     * Subscribe or Disabled state leaves that state as it is. ButtonViewModelUpdated is applied in
     * every state, so position and style survive each transition.
     */
    private val stateUpdater: StateUpdater<State, UpdateEvent> =
        object : StateUpdater<State, UpdateEvent>(State.Init(getInitialButtonViewState())) {
            override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
                return when (updateEvent) {
                    is UpdateEvent.ModelLoaded -> {
                        when (currentState) {
                            is State.Init ->
                                State.ModelLoaded(
                                    updateEvent.channelModel,
                                    currentState.followSubButtonViewModel
                                )
                            is State.ModelLoaded ->
                                currentState.copy(channelModel = updateEvent.channelModel)
                            else -> currentState
                        }
                    }
                    is UpdateEvent.UserStatusUpdated -> {
                        // Following alone selects SubscribeDisplayed, whatever the subscription
                        // state; the subscribe button presenter then shows the subscription
                        // details itself.
                        if (updateEvent.userFollowSubState.following) {
                            when (currentState) {
                                is State.Init -> currentState
                                else -> {
                                    // The displayed states keep only the button view model and the
                                    // experiment flag; the channel model from ModelLoaded is not
                                    // carried over.
                                    State.SubscribeDisplayed(
                                        currentState.followSubButtonViewModel,
                                        isAnyChatHeaderExperimentEnabled()
                                    )
                                }
                            }
                        } else {
                            // For a viewer who is not following, isFollowButtonEnabled chooses
                            // between the follow variant and Disabled. For example, following =
                            // false with isFollowButtonEnabled = false gives Disabled.
                            when (currentState) {
                                is State.Init -> currentState
                                else ->
                                    if (updateEvent.userFollowSubState.isFollowButtonEnabled) {
                                        State.FollowDisplayed(
                                            currentState.followSubButtonViewModel,
                                            isAnyChatHeaderExperimentEnabled()
                                        )
                                    } else {
                                        State.Disabled(
                                            currentState.followSubButtonViewModel,
                                            isAnyChatHeaderExperimentEnabled()
                                        )
                                    }
                            }
                        }
                    }
                    is UpdateEvent.ButtonViewModelUpdated ->
                        when (currentState) {
                            is State.Init ->
                                currentState.copy(
                                    followSubButtonViewModel = updateEvent.followSubButtonViewModel
                                )
                            is State.ModelLoaded ->
                                currentState.copy(
                                    followSubButtonViewModel = updateEvent.followSubButtonViewModel
                                )
                            is State.SubscribeDisplayed ->
                                currentState.copy(
                                    followSubButtonViewModel = updateEvent.followSubButtonViewModel
                                )
                            is State.FollowDisplayed ->
                                currentState.copy(
                                    followSubButtonViewModel = updateEvent.followSubButtonViewModel
                                )
                            is State.Disabled ->
                                currentState.copy(
                                    followSubButtonViewModel = updateEvent.followSubButtonViewModel
                                )
                        }
                }
            }
        }

    /**
     * Both child presenters are registered for lifecycle events so they follow this presenter's
     * attach and detach.
     */
    init {
        registerSubPresentersForLifecycleEvents(
            channelFollowButtonPresenter,
            subscribeButtonPresenter
        )
        registerStateUpdater(stateUpdater)
        // Registers the factory as this presenter's view container, which is what lets show()
        // inflate a view that then reaches attach.
        registerWithContainer(viewDelegateFactory)

        // distinctUntilChanged compares the (view, state) pair; the states are data classes, so an
        // update that yields an equal state causes no re-render.
        viewAndStateObserver()
            .distinctUntilChanged()
            .directSubscribe { (viewDelegate, state) -> viewDelegate.render(state) }
    }

    /**
     * Holds the chat-container attach subscription in a delegate configured with
     * DisposeOn.VIEW_DETACHED.
     */
    private var chatContainerAttachDisposable by AutoDisposeProperty(DisposeOn.VIEW_DETACHED)

    /**
     * The subscribe button is given its container inside this view and inflated before
     * super.attach. The status and click observers are started afterwards and are disposed on view
     * detach, so they are recreated on each attach.
     */
    override fun attach(viewDelegate: TheatreFollowSubscribeButtonViewDelegate) {
        subscribeButtonPresenter.let {
            it.setViewDelegateContainer(viewDelegate.subscribeButtonViewDelegateContainer)
            it.inflateForDefault()
        }

        // The subscribe button's style only follows the state while a chat-header experiment is
        // on; otherwise it keeps its default.
        if (isAnyChatHeaderExperimentEnabled()) {
            updateSubButtonStyle()
        }

        super.attach(viewDelegate)

        observeUserStatus()
        observeFollowClick(viewDelegate)
    }

    /**
     * Inflates through the factory registered in init; attach runs once the resulting view is
     * available.
     */
    fun show() {
        viewDelegateFactory.inflate()
    }

    fun bind(
        channelModel: ChannelModel,
        subscribeButtonTierState: SubscribeButtonTierState,
        followLocation: FollowLocation,
        playable: Playable,
        playerType: VideoRequestPlayerType
    ) {
        // ModelLoaded is pushed before the children are bound, so the state has left Init when
        // their first status emissions reach the reducer.
        stateUpdater.pushStateUpdate(UpdateEvent.ModelLoaded(channelModel))
        subscribeButtonPresenter.bind(channelModel.id, subscribeButtonTierState)
        channelFollowButtonPresenter.setInfo(channelModel, followLocation, playable, playerType)
    }

    /**
     * switchMap restarts the subscription-state stream each time the follow state changes and
     * pairs the latest of each. Purchasing availability is read fresh for every pair.
     */
    fun getUserStatusObservable(): Flowable<UserFollowSubState> =
        channelFollowButtonPresenter
            .stateObserver()
            .switchMap { followAndNotifState ->
                subscribeButtonPresenter.stateObserver().map { subState ->
                    Pair(followAndNotifState, subState)
                }
            }
            .map { (followState, buttonState) ->
                val isSubscriptionPurchasingAvailable =
                    userSubscriptionsManager.isSubscriptionPurchasingAvailable()
                // Ineligible is the only button state counted as not eligible; every other state
                // is treated as eligible.
                val isEligible = buttonState != ISubscribeButtonPresenter.ButtonState.Ineligible

                // The follow button inside the extended sub button is disabled when nothing can be offered
                val followButtonEnabled =
                    !(when (isSubscriptionPurchasingAvailable) {
                        // With purchasing available, the follow button is disabled only when the
                        // viewer is both ineligible and not subscribed. Without purchasing, it is
                        // disabled whenever the viewer is subscribed. For example, purchasing
                        // unavailable and subscribed gives followButtonEnabled = false.
                        true -> !isEligible && !buttonState.isSubscribed()
                        else -> buttonState.isSubscribed()
                    })

                // Follow status, follow-button enablement and notification status are copied from
                // the follow presenter; only the extended sub button state is derived here.
                UserFollowSubState(
                    followState.following,
                    followState.isEnableFollowButton,
                    followState.notificationsOn,
                    when {
                        // The extended button is hidden only for viewers who are ineligible and
                        // not subscribed, which is the same case that disables the follow button
                        // when purchasing is available.
                        !isEligible && !buttonState.isSubscribed() -> ExtendedSubButtonState.Hidden
                        else ->
                            ExtendedSubButtonState.Shown(
                                followButtonEnabled,
                                buttonState.isSubscribed()
                            )
                    }
                )
            }

    /**
     * Also reached from view FollowClicked events through observeFollowClick.
     */
    fun onFollowButtonClicked() {
        channelFollowButtonPresenter.followButtonClicked()
    }

    fun onNotificationButtonClicked() {
        channelFollowButtonPresenter.notificationButtonClicked()
    }

    /**
     * Does nothing unless a chat-header experiment is on, so without one the button view model
     * stays the one built at construction. combineLatest emits only after both passed flowables
     * have emitted once; the orientation stream starts with the current value so it never holds
     * the combination back.
     */
    fun observeMetadataAndPlayerMode(
        metadataVisibilityFlowable: Flowable<Boolean>,
        playerModeFlowable: Flowable<PlayerMode>
    ) {
        if (isAnyChatHeaderExperimentEnabled()) {
            Flowable.combineLatest(
                    metadataVisibilityFlowable,
                    configurationChangedObserver
                        .map { experienceHelper.isLandscape() }
                        .startWith(experienceHelper.isLandscape()),
                    playerModeFlowable.map { isAudioOrChatOnlyPlayerMode(it) },
                    Function3 { metadataVisible: Boolean, isLandscape: Boolean, isAudioOrChatOnly: Boolean ->
                        Triple(metadataVisible, isLandscape, isAudioOrChatOnly)
                    }
                )
                .distinctUntilChanged()
                .directSubscribe(disposeOn = DisposeOn.VIEW_DETACHED) {
                    (isMetadataVisible, isLandscape, isAudioOrChatOnly) ->
                    val subsCtaGroup = subsCtaExperiment.subsCtaGroup

                    // Visible metadata keeps the button there; hidden metadata moves it to the
                    // chat header.
                    val newPosition =
                        when {
                            isMetadataVisible -> FollowSubButtonPosition.Metadata
                            else -> FollowSubButtonPosition.ChatHeader
                        }

                    // Checks run in order: audio or chat-only modes always use Default, portrait
                    // depends only on the experiment group, and landscape depends on position and
                    // the leaderboard experiment. For example, landscape with metadata hidden,
                    // leaderboard off and VARIANT1 gives position ChatHeader and style
                    // DefaultNoIcon.
                    val newStyle =
                        when {
                            isAudioOrChatOnly -> FollowSubButtonStyle.Default
                            // These portrait mappings match the ones in getInitialButtonViewState,
                            // so the first emission keeps the same style the button was created
                            // with.
                            !isLandscape -> {
                                when (subsCtaGroup) {
                                    SubsCtaGroup.CONTROL -> FollowSubButtonStyle.Default
                                    SubsCtaGroup.VARIANT1 -> FollowSubButtonStyle.Default
                                    SubsCtaGroup.VARIANT2 -> FollowSubButtonStyle.LightNoIcon
                                    SubsCtaGroup.VARIANT3 -> FollowSubButtonStyle.LightWithIcon
                                }
                            }
                            else -> {
                                val followSubButtonStyle =
                                    when (newPosition) {
                                        FollowSubButtonPosition.Metadata ->
                                            FollowSubButtonStyle.Default
                                        FollowSubButtonPosition.ChatHeader -> {
                                            when {
                                                // The leaderboard experiment takes precedence over
                                                // the experiment group whenever the button sits in
                                                // the landscape chat header.
                                                subsCtaLeaderboardExperiment.isExperimentEnabled() ->
                                                    FollowSubButtonStyle.LightForceNoIcon
                                                else -> {
                                                    when (subsCtaGroup) {
                                                        SubsCtaGroup.CONTROL ->
                                                            FollowSubButtonStyle.Default
                                                        SubsCtaGroup.VARIANT1 ->
                                                            FollowSubButtonStyle.DefaultNoIcon
                                                        SubsCtaGroup.VARIANT2 ->
                                                            FollowSubButtonStyle.LightNoIcon
                                                        SubsCtaGroup.VARIANT3 ->
                                                            FollowSubButtonStyle.LightNoIcon
                                                    }
                                                }
                                            }
                                        }
                                    }
                                followSubButtonStyle
                            }
                        }

                    // Applied in every state, including Init, so the layout can be set before
                    // bind.
                    stateUpdater.pushStateUpdate(
                        UpdateEvent.ButtonViewModelUpdated(
                            FollowSubButtonViewModel(
                                position = newPosition,
                                followSubButtonStyle = newStyle
                            )
                        )
                    )
                }
        }
    }

    /**
     * Emits true only while a follow or subscribe state has its button at Metadata in landscape.
     * The filter skips Init, ModelLoaded and Disabled, so nothing is emitted until one of the
     * displayed states is reached. combineLatest keeps the last displayed state, so a later
     * Disabled state does not change the value.
     */
    fun chatHeaderVisibilityStateObserver(): Flowable<Boolean> =
        Flowable
            .combineLatest(
                stateObserver()
                    .filter { it is State.FollowDisplayed || it is State.SubscribeDisplayed },
                configurationChangedObserver
                    .map { experienceHelper.isLandscape() }
                    .startWith(experienceHelper.isLandscape()),
                BiFunction { followSubState: State, isLandscape: Boolean ->
                    followSubState to isLandscape
                }
            )
            .map { (state, isLandscape) ->
                state.followSubButtonViewModel.position == FollowSubButtonPosition.Metadata &&
                    isLandscape
            }
            .distinctUntilChanged()

    /**
     * switchMapMaybe follows only the latest emitted view, so the container is attached to each
     * new view delegate that toMaybe yields. The subscription is replaced on each call.
     */
    fun attachChatContainers(followSubChatContainer: ViewGroup) {
        chatContainerAttachDisposable =
            viewObserver().switchMapMaybe { it.toMaybe() }.subscribe { viewDelegate ->
                viewDelegate.attachChatContainers(followSubChatContainer)
            }
    }

    /**
     * withLatestFrom drops clicks made before any follow or subscribe state exists. The
     * chat-header screen needs all three of these at click time: the leaderboard experiment, a
     * ChatHeader position and landscape, where orientation is read when the click happens. For
     * example, a landscape click with the button in Metadata reports THEATRE_MODE.
     */
    fun observeSubscribeClick(): Flowable<Pair<SubscriptionButtonClickEvent, SubscriptionScreen>> =
        subscribeButtonPresenter
            .subscriptionButtonClickEventObserver()
            .withLatestFrom(
                stateObserver().filter {
                    it is State.FollowDisplayed || it is State.SubscribeDisplayed
                }
            ) { clickEvent, state ->
                val isChatHeaderEnabled =
                    subsCtaLeaderboardExperiment.isExperimentEnabled() &&
                        state.followSubButtonViewModel.position ==
                            FollowSubButtonPosition.ChatHeader &&
                        experienceHelper.isLandscape()
                Pair(
                    clickEvent,
                    when (isChatHeaderEnabled) {
                        true -> SubscriptionScreen.CHAT_HEADER_LANDSCAPE
                        else -> SubscriptionScreen.THEATRE_MODE
                    }
                )
            }

    /**
     * Button clicks in this view go through the same path as external calls to
     * onFollowButtonClicked.
     */
    private fun observeFollowClick(viewDelegate: TheatreFollowSubscribeButtonViewDelegate) {
        viewDelegate
            .eventObserver()
            .ofType(TheatreFollowSubscribeButtonViewDelegate.ViewEvent.FollowClicked::class.java)
            .directSubscribe(disposeOn = DisposeOn.VIEW_DETACHED) { onFollowButtonClicked() }
    }

    /**
     * Each merged status becomes a UserStatusUpdated event; this is the only place those events
     * are pushed.
     */
    private fun observeUserStatus() {
        getUserStatusObservable().directSubscribe(disposeOn = DisposeOn.VIEW_DETACHED) {
            stateUpdater.pushStateUpdate(UpdateEvent.UserStatusUpdated(it))
        }
    }

    /**
     * These four modes count as audio or chat-only, which forces the Default style.
     */
    private fun isAudioOrChatOnlyPlayerMode(mode: PlayerMode): Boolean {
        return when (mode) {
            PlayerMode.AUDIO_AND_CHAT,
            PlayerMode.MINIMIZED_AUDIO_ONLY,
            PlayerMode.MINIMIZED_CHAT_ONLY,
            PlayerMode.CHAT_ONLY -> true
            else -> false
        }
    }

    /**
     * The button always starts in the Metadata position. Landscape starts with Default, and
     * portrait uses the same group mapping as the portrait branch of observeMetadataAndPlayerMode.
     */
    private fun getInitialButtonViewState(): FollowSubButtonViewModel {
        val followSubButtonStyle =
            when (experienceHelper.isLandscape()) {
                true -> FollowSubButtonStyle.Default
                false -> {
                    when (subsCtaExperiment.subsCtaGroup) {
                        SubsCtaGroup.CONTROL -> FollowSubButtonStyle.Default
                        SubsCtaGroup.VARIANT1 -> FollowSubButtonStyle.Default
                        SubsCtaGroup.VARIANT2 -> FollowSubButtonStyle.LightNoIcon
                        SubsCtaGroup.VARIANT3 -> FollowSubButtonStyle.LightWithIcon
                    }
                }
            }
        return FollowSubButtonViewModel(
            FollowSubButtonPosition.Metadata,
            followSubButtonStyle = followSubButtonStyle
        )
    }

    /**
     * Only SubscribeDisplayed states are forwarded, and each follow-sub style maps to the
     * subscribe-button style of the same name, so the subscribe button matches the container's
     * current look.
     */
    private fun updateSubButtonStyle() {
        stateObserver()
            .ofType(State.SubscribeDisplayed::class.java)
            .map {
                when (it.followSubButtonViewModel.followSubButtonStyle) {
                    FollowSubButtonStyle.Default -> SubscribeButtonStyle.Default
                    FollowSubButtonStyle.DefaultNoIcon -> SubscribeButtonStyle.DefaultNoIcon
                    FollowSubButtonStyle.LightWithIcon -> SubscribeButtonStyle.LightWithIcon
                    FollowSubButtonStyle.LightNoIcon -> SubscribeButtonStyle.LightNoIcon
                    FollowSubButtonStyle.LightForceNoIcon -> SubscribeButtonStyle.LightForceNoIcon
                }
            }
            .directSubscribe(disposeOn = DisposeOn.VIEW_DETACHED) { style ->
                subscribeButtonPresenter.updateButtonStyle(style)
            }
    }

    /**
     * True when the viewer is in any subscription CTA variant or the leaderboard experiment is
     * enabled. It is re-evaluated at each call rather than cached.
     */
    fun isAnyChatHeaderExperimentEnabled(): Boolean =
        subsCtaExperiment.isInAnyVariant || subsCtaLeaderboardExperiment.isExperimentEnabled()

    /**
     * Every state carries the button view model so position and style persist across transitions.
     * The displayed states also record the experiment flag as it was when the reducer produced
     * them.
     */
    sealed class State : PresenterState, ViewDelegateState {
        abstract val followSubButtonViewModel: FollowSubButtonViewModel

        data class Init(override val followSubButtonViewModel: FollowSubButtonViewModel) : State()

        data class ModelLoaded(
            val channelModel: ChannelModel,
            override val followSubButtonViewModel: FollowSubButtonViewModel
        ) : State()

        data class Disabled(
            override val followSubButtonViewModel: FollowSubButtonViewModel,
            val isChatHeaderExperimentEnabled: Boolean
        ) : State()

        data class FollowDisplayed(
            override val followSubButtonViewModel: FollowSubButtonViewModel,
            val isChatHeaderExperimentEnabled: Boolean
        ) : State()

        data class SubscribeDisplayed(
            override val followSubButtonViewModel: FollowSubButtonViewModel,
            val isChatHeaderExperimentEnabled: Boolean
        ) : State()
    }

    /**
     * ModelLoaded comes from bind, UserStatusUpdated from the status observer started in attach,
     * and ButtonViewModelUpdated from observeMetadataAndPlayerMode.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class ModelLoaded(val channelModel: ChannelModel) : UpdateEvent()

        data class UserStatusUpdated(val userFollowSubState: UserFollowSubState) : UpdateEvent()

        data class ButtonViewModelUpdated(
            val followSubButtonViewModel: FollowSubButtonViewModel
        ) : UpdateEvent()
    }
}
