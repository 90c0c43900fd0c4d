/*
 * Drives the header shown above the subs leaderboard. It watches the current chat channel, the
 * follow and subscribe button presenters, the player's extended-metadata overlay and video-ad
 * activity, and turns them into a LeaderboardHeaderConfiguration that it publishes through
 * eventsObserver. Every input arrives as an Event pushed into one StateMachine: processEvent
 * computes the next State plus Actions, and processAction carries out the side effects. The
 * configuration is rebuilt from the follow/subscribe status, the orientation, ad playback, the
 * overlay flag and the experiment variant, and is dispatched only when it differs from the last
 * one. onActive starts the channel pipeline only while the experiment is enabled; otherwise the
 * header is reset to an all-off configuration.
 */
package tv.twitch.android.shared.leaderboards.header

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.Theatre
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperiment
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperimentVariants
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.follow.button.ChannelFollowButtonPresenter
import tv.twitch.android.shared.follow.button.FollowLocation
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter
import tv.twitch.android.shared.subscriptions.pub.button.ISubscribeButtonPresenter
import tv.twitch.android.shared.subscriptions.pub.button.SubscribeButtonTierState
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType
import tv.twitch.android.shared.theatre.data.pub.model.ExtendedPlayerMetadataState
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest
import tv.twitch.android.util.Optional

/**
 * Keeps generic constructor parameter types such as DataProvider<ChannelModel> free of JVM
 * wildcards, so the injected types match bindings declared without them.
 */
@JvmSuppressWildcards
class SubsLeaderboardHeaderDataSource @Inject constructor(
    private val activity: FragmentActivity,
    private val experience: Experience,
    @Named("chatChannelModel") private val channelProvider: DataProvider<ChannelModel>,
    private val channelFollowButtonPresenter: ChannelFollowButtonPresenter,
    private val subscribeButtonPresenter: SubscribeButtonPresenter,
    private val userSubscriptionsManager: UserSubscriptionsManager,
    private val subsCtaLeaderboardExperiment: SubsCtaLeaderboardExperiment,
    private val theatreCommerceRequestUpdater: @JvmSuppressWildcards DataUpdater<TheatreCommerceRequest>,
    private val extendedMetadataStateProvider: @JvmSuppressWildcards DataProvider<ExtendedPlayerMetadataState>,
    private val theatreAdsStateProvider: TheatreAdsStateProvider,
    private val profileRouter: ProfileRouter
) : RxPresenter<SubsLeaderboardHeaderDataSource.State, BaseViewDelegate>() {

    /**
     * Snapshot of the viewer's relation to one channel, built in onActive from the channel model,
     * the derived FollowSubscribeStatus and the 30-day subscription count. The count is requested
     * from UserSubscriptionsManager only for the SUBSCRIBE_AND_LEADERBOARD_SPENT_BASED variant
     * with SUBSCRIBE_ENABLED status; in every other case it comes from an empty Optional.
     */
    data class UserChannelSubscriptionInfo(
        val channelId: Int,
        val channelDisplayName: String,
        val profileImageUrl: String?,
        val followSubscribeStatus: FollowSubscribeStatus,
        val numberOfSubscriptionsInLast30Days: Int?
    )

    /**
     * Kind of call-to-action button in the header; icon holds the drawable resource the button
     * uses for that kind.
     */
    enum class SubscribeFollowButtonType(val icon: Int) {
        FOLLOW(tv.twitch.android.core.resources.R.drawable.follow_button_selector),
        SUBSCRIBE(tv.twitch.android.core.resources.R.drawable.subscribe_button_star_selector)
    }

    /**
     * Content of the follow/subscribe header page. When no ad is playing it carries the avatar URL
     * and a title formatted with the channel name. While an ad plays, the avatar and title are
     * null, the formatted call-to-action moves into subscribeFollowButtonTitle, and
     * shouldHideExtensionButton is true.
     */
    data class FollowSubscribeHeaderPageUiModel(
        val profileImageUrl: String?,
        val headerTitle: StringResource?,
        val subscribeFollowButtonType: SubscribeFollowButtonType,
        val subscribeFollowButtonTitle: StringResource,
        val shouldHideExtensionButton: Boolean = false,
    )

    /**
     * Full header layout published by the state machine. Equality of this data class decides
     * whether a new LeaderboardHeaderConfigurationUpdated event is sent, so adding a field changes
     * when updates fire.
     */
    data class LeaderboardHeaderConfiguration(
        val shouldDisplaySubscribeHeaderPageUiModel: Boolean = false,
        val followSubscribeHeaderPageUiModel: FollowSubscribeHeaderPageUiModel? = null,
        val shouldHideLeaderboardsPage: Boolean = false,
        val shouldHideLeaderboardsHeader: Boolean = false
    )

    /**
     * Events exposed to outside observers through eventsObserver; they are pushed only from
     * processAction.
     */
    sealed class SubsLeaderboardHeaderEvents {
        data class LeaderboardHeaderConfigurationUpdated(
            val leaderboardHeaderConfiguration: LeaderboardHeaderConfiguration
        ) : SubsLeaderboardHeaderEvents()

        /**
         * Carries the already formatted snackbar text, so observers need no resources to show it.
         */
        data class DisplayFollowedMessageRequested(
            val message: String
        ) : SubsLeaderboardHeaderEvents()
    }

    /**
     * Layout case chosen by getExperienceType; each value maps to one branch of
     * createLeaderboardConfigurationForCurrentState. The subscribe variants and the ads case exist
     * only in portrait, and landscape has no ads-specific case.
     */
    enum class ExperienceType {
        PORTRAIT_ADS,
        PORTRAIT_FOLLOW_ENABLED,
        PORTRAIT_SUBSCRIBE_ENABLED_VARIANT_1,
        PORTRAIT_SUBSCRIBE_ENABLED_VARIANT_3,
        PORTRAIT_SUBSCRIBED,
        LANDSCAPE_FOLLOW_ENABLED,
        LANDSCAPE_SUBSCRIBE_ENABLED,
        DEFAULT_EXPERIENCE,
    }

    /**
     * Single source of truth for the header. It starts in Initialized with both flags false. All
     * input, from the Rx subscriptions and from the notify methods, goes through pushEvent, so
     * transitions happen in one place and side effects happen only in processAction.
     */
    private val stateMachine = StateMachine<State, Event, Action>(
        State.Initialized(),
        processAction = { action ->
            when (action) {
                is SubsLeaderboardHeaderDataSource.Action.HandleFollowButtonClick -> {
                    // Any resulting change in the follow presenter's state reaches this class only
                    // through getFollowSubscribeStatusObservable, as a later
                    // UserFollowSubscribeStatusChanged event.
                    channelFollowButtonPresenter.followButtonClicked()
                }
                is SubsLeaderboardHeaderDataSource.Action.HandleSubscribeButtonClick -> {
                    // Does not open the subscription screen itself. It posts a request for the
                    // subscribe page to the theatre commerce updater, tagged with the click's
                    // tracking metadata and with LEADERBOARD_HEADER as the screen.
                    theatreCommerceRequestUpdater.pushUpdate(TheatreCommerceRequest.ShowSubscriptionOptionsRequested(
                        SubscriptionPageType.SubscribePageType,
                        action.subscribeButtonTrackingMetadata,
                        SubscriptionScreen.LEADERBOARD_HEADER
                    ))
                }
                is SubsLeaderboardHeaderDataSource.Action.SendLeaderboardHeaderConfigurationUpdatedEvent -> {
                    // Reads eventDispatcher, which is declared further down. Actions arise only
                    // from events, and events are first pushed from the init block, which runs
                    // after that field is assigned.
                    eventDispatcher.pushEvent(SubsLeaderboardHeaderEvents.LeaderboardHeaderConfigurationUpdated(action.leaderboardHeaderConfiguration))
                }
                is SubsLeaderboardHeaderDataSource.Action.DisplayFollowedMessage -> {
                    val channelDisplayName = action.channelDisplayName
                    // The channel name is the single format argument of the snackbar string,
                    // resolved with the activity's resources.
                    val followedSnackBarTextString = activity.getString(R.string.subs_cta_leaderboard_user_following_channel_snackbar_text, channelDisplayName)
                    eventDispatcher.pushEvent(SubsLeaderboardHeaderEvents.DisplayFollowedMessageRequested(followedSnackBarTextString))
                }
                is SubsLeaderboardHeaderDataSource.Action.HandleAvatarClick -> {
                    // Opens the profile from the channel id and name captured in the state at
                    // click time, not from a fresh channel lookup.
                    profileRouter.showProfile(activity, action.channelId, action.channelDisplayName, Theatre.Profile)
                }
            }
        },
        processEvent = { state, event ->
            when (state) {
                is State.Initialized -> when (event) {
                    is SubsLeaderboardHeaderDataSource.Event.SubsCtaLeaderboardExperimentDisabled -> {
                        // Leaving either state for the disabled case discards the stored overlay
                        // and ad flags; see transitionToExperimentDisabledState.
                        transitionToExperimentDisabledState()
                    }
                    is SubsLeaderboardHeaderDataSource.Event.UserFollowSubscribeStatusChanged -> {
                        // Passing null as the previous configuration makes the comparison in the
                        // transition always differ, so the first status always publishes a
                        // configuration. No follow snackbar is possible here because the prior
                        // state is not SubscriptionStatusAvailable. Clicks and configuration
                        // changes in this state fall to the else branch and are dropped, since
                        // there is no channel info to act on or rebuild from.
                        transitionToSubscriptionStatusAvailableState(state, null, event.userChannelSubscriptionInfo, state.isMetadataOverlayVisible, state.isAdsPlaying)
                    }
                    is SubsLeaderboardHeaderDataSource.Event.ExtendedPlayerMetadataVisibilityChanged -> {
                        // Before any channel info arrives, the overlay and ad flags are only
                        // remembered, so the first real configuration already reflects them.
                        state.copy(isMetadataOverlayVisible = event.isVisible).noAction()
                    }
                    is SubsLeaderboardHeaderDataSource.Event.AdsVisibilityChanged -> {
                        state.copy(isAdsPlaying = event.isVisible).noAction()
                    }
                    else -> state.noAction()
                }
                is State.SubscriptionStatusAvailable -> when (event) {
                    is SubsLeaderboardHeaderDataSource.Event.SubsCtaLeaderboardExperimentDisabled -> {
                        transitionToExperimentDisabledState()
                    }
                    is SubsLeaderboardHeaderDataSource.Event.UserFollowSubscribeStatusChanged -> {
                        // Passing the stored configuration lets the transition skip dispatching
                        // when the new status produces an identical layout.
                        transitionToSubscriptionStatusAvailableState(state, state.leaderboardHeaderConfiguration, event.userChannelSubscriptionInfo, state.isMetadataOverlayVisible, state.isAdsPlaying)
                    }
                    is SubsLeaderboardHeaderDataSource.Event.OnConfigurationChanged -> {
                        // Rebuilds from unchanged inputs because getExperienceType reads the
                        // current orientation from the activity; the update is sent only if the
                        // orientation switch changed the layout.
                        transitionToSubscriptionStatusAvailableState(state, state.leaderboardHeaderConfiguration, state.userChannelSubscriptionInfo, state.isMetadataOverlayVisible, state.isAdsPlaying)
                    }
                    is SubsLeaderboardHeaderDataSource.Event.ExtendedPlayerMetadataVisibilityChanged -> {
                        // Overlay and ad changes rebuild the configuration with the new flag. The
                        // follow check compares the stored channel info with itself, so no
                        // snackbar can result.
                        transitionToSubscriptionStatusAvailableState(state, state.leaderboardHeaderConfiguration, state.userChannelSubscriptionInfo, event.isVisible, state.isAdsPlaying)
                    }
                    is SubsLeaderboardHeaderDataSource.Event.AdsVisibilityChanged -> {
                        transitionToSubscriptionStatusAvailableState(state, state.leaderboardHeaderConfiguration, state.userChannelSubscriptionInfo, state.isMetadataOverlayVisible, event.isVisible)
                    }
                    is SubsLeaderboardHeaderDataSource.Event.SubscribeButtonClicked -> {
                        // Click events leave the state unchanged and only queue the matching
                        // action.
                        state.plus(SubsLeaderboardHeaderDataSource.Action.HandleSubscribeButtonClick(event.subscribeButtonTrackingMetadata))
                    }
                    is SubsLeaderboardHeaderDataSource.Event.FollowButtonClicked -> {
                        state.plus(SubsLeaderboardHeaderDataSource.Action.HandleFollowButtonClick)
                    }
                    is SubsLeaderboardHeaderDataSource.Event.AvatarClicked -> {
                        // Uses the channel stored in the state. Avatar clicks are handled only in
                        // this state, so one made before the first status is ignored.
                        state.plus(SubsLeaderboardHeaderDataSource.Action.HandleAvatarClick(state.userChannelSubscriptionInfo.channelId, state.userChannelSubscriptionInfo.channelDisplayName))
                    }
                }
            }
        }
    )

    /**
     * Resets to Initialized with both flags false, dropping the overlay and ad values seen so far.
     * It always queues an all-off configuration (no header model, nothing hidden), even when the
     * previous one was identical.
     */
    private fun transitionToExperimentDisabledState(): StateAndAction<State, Action> {
        return State.Initialized(
            false,
            false
        ).plus(
            SubsLeaderboardHeaderDataSource.Action.SendLeaderboardHeaderConfigurationUpdatedEvent(
                SubsLeaderboardHeaderDataSource.LeaderboardHeaderConfiguration(
                    false,
                    null,
                    false,
                    false
                )
            )
        )
    }

    /**
     * Builds the SubscriptionStatusAvailable state from the given inputs and collects up to two
     * actions in this order: the configuration update when it differs from
     * leaderboardHeaderConfiguration, then the followed snackbar. The state argument is used only
     * to detect a follow transition.
     */
    private fun transitionToSubscriptionStatusAvailableState(
        state: State,
        leaderboardHeaderConfiguration: LeaderboardHeaderConfiguration?,
        userChannelSubscriptionInfo: UserChannelSubscriptionInfo,
        isMetadataOverlayVisible: Boolean,
        isAdsPlaying: Boolean,
    ): StateAndAction<State, Action> {
        val newLeaderboardHeaderConfiguration = createLeaderboardConfigurationForCurrentState(userChannelSubscriptionInfo, isMetadataOverlayVisible, isAdsPlaying)
        // True only on a change from a not-following status (FOLLOW_DISABLED or FOLLOW_ENABLED) to
        // a following one. For example, FOLLOW_ENABLED to SUBSCRIBE_ENABLED gives true, and
        // SUBSCRIBE_ENABLED to SUBSCRIBED gives false. From Initialized it is always false, so the
        // status loaded on entry never shows the snackbar.
        val userBecameFollowerOfChannel =
            state is State.SubscriptionStatusAvailable && !state.userChannelSubscriptionInfo.followSubscribeStatus.isFollowing && userChannelSubscriptionInfo.followSubscribeStatus.isFollowing
        val actions = mutableListOf<Action>()
        val newState = State.SubscriptionStatusAvailable(
            isMetadataOverlayVisible,
            isAdsPlaying,
            userChannelSubscriptionInfo,
            newLeaderboardHeaderConfiguration
        )

        // Data class equality. In DEFAULT_EXPERIENCE, for example, the overlay flag does not enter
        // the configuration, so toggling it dispatches nothing.
        if (newLeaderboardHeaderConfiguration != leaderboardHeaderConfiguration) {
            actions.add(
                SubsLeaderboardHeaderDataSource.Action.SendLeaderboardHeaderConfigurationUpdatedEvent(
                    newLeaderboardHeaderConfiguration
                )
            )
        }

        if (userBecameFollowerOfChannel) {
            actions.add(SubsLeaderboardHeaderDataSource.Action.DisplayFollowedMessage(userChannelSubscriptionInfo.channelDisplayName))
        }
        // The new state is returned even when actions is empty, so the stored flags and channel
        // info stay current when nothing is dispatched.
        return newState.plus(actions)
    }

    /**
     * Forwards only visibility-change states; other ExtendedPlayerMetadataState values are
     * ignored. It is started once from init, unlike the channel pipeline, which onActive rebuilds.
     */
    private fun observeExtendedPlayerMetadataEvents() {
        extendedMetadataStateProvider.dataObserver().directSubscribe { extendedMetadataState ->
            if (extendedMetadataState is ExtendedPlayerMetadataState.ExtendedPlayerMetadataVisibilityChanged) {
                stateMachine.pushEvent(SubsLeaderboardHeaderDataSource.Event.ExtendedPlayerMetadataVisibilityChanged(extendedMetadataState.isVisible))
            }
        }
    }

    /**
     * Every emitted value of isVideoAdActive becomes an AdsVisibilityChanged event, repeated
     * values included; the state machine then decides whether the layout changed.
     */
    private fun observeAdsEvents() {
        theatreAdsStateProvider.isVideoAdActive().directSubscribe { isVideoAdActive ->
            stateMachine.pushEvent(SubsLeaderboardHeaderDataSource.Event.AdsVisibilityChanged(isVideoAdActive))
        }
    }

    /**
     * Must stay above the init block: init starts subscriptions that push events whose actions
     * read this field.
     */
    private val eventDispatcher = EventDispatcher<SubsLeaderboardHeaderEvents>()
    val eventsObserver = eventDispatcher.eventObserver()

    init {
        // Registers both button presenters as sub-presenters and the ads provider for lifecycle
        // events. It then registers the state machine, and only after that starts the overlay and
        // ad subscriptions that push into it.
        registerSubPresentersForLifecycleEvents(channelFollowButtonPresenter, subscribeButtonPresenter)
        registerInternalObjectForLifecycleEvents(theatreAdsStateProvider)
        registerStateMachine(stateMachine)
        observeExtendedPlayerMetadataEvents()
        observeAdsEvents()
    }

    /**
     * Re-evaluates the layout after a configuration change such as rotation, since orientation is
     * read inside getExperienceType.
     */
    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        stateMachine.pushEvent(SubsLeaderboardHeaderDataSource.Event.OnConfigurationChanged)
    }

    /**
     * Builds the channel pipeline each time the presenter becomes active, tied to
     * DisposeOn.INACTIVE. The experiment flag is read once here; when it is disabled, the header
     * is reset instead.
     */
    override fun onActive() {
        super.onActive()
        if (subsCtaLeaderboardExperiment.isExperimentEnabled()) {
            // switchMap drops the previous channel's status stream when a new channel model
            // arrives, so statuses from an old channel do not mix with the new one.
            channelProvider.dataObserver()
                .switchMap { model ->
                    subscribeButtonPresenter.bind(model.id, SubscribeButtonTierState.NOT_TIER_2_PLUS)
                    // Both button presenters are pointed at the new channel before their state
                    // streams are subscribed below.
                    channelFollowButtonPresenter.setInfo(model, FollowLocation.Unknown)
                    return@switchMap getFollowSubscribeStatusObservable().map { subscribeStatus ->
                        Pair(model, subscribeStatus)
                    }
                }
                .switchMap { pair ->
                    val channelModel = pair.first
                    val subscribeButtonState = pair.second
                    // Converts the count Single to a Flowable for switchMap; a newer status
                    // cancels a count request still in flight.
                    getSubscriptionCountObservable(subscribeButtonState).map { Triple(channelModel, subscribeButtonState, it.get()) }
                        .toFlowable()
                }.directSubscribe(DisposeOn.INACTIVE) { triple ->
                    val (model, status, subCount) = triple
                    // One event per channel, status and count triple; the state machine decides
                    // whether it changes the published layout.
                    stateMachine.pushEvent(
                        SubsLeaderboardHeaderDataSource.Event.UserFollowSubscribeStatusChanged(
                            SubsLeaderboardHeaderDataSource.UserChannelSubscriptionInfo(
                                model.id,
                                model.displayName,
                                model.profileImageUrl,
                                status,
                                subCount
                            )
                        )
                    )
                }

        } else {
            // With the experiment disabled, no channel data is observed and the header is reset to
            // the all-off configuration.
            stateMachine.pushEvent(SubsLeaderboardHeaderDataSource.Event.SubsCtaLeaderboardExperimentDisabled)
        }
    }

    /**
     * Requests the 30-day count only for the SUBSCRIBE_AND_LEADERBOARD_SPENT_BASED variant with
     * SUBSCRIBE_ENABLED status. That is the one combination whose layout reads the count
     * (PORTRAIT_SUBSCRIBE_ENABLED_VARIANT_3). Any other case resolves at once to an empty Optional
     * without a request.
     */
    private fun getSubscriptionCountObservable(status: FollowSubscribeStatus): Single<Optional<Int>> {
        if ((subsCtaLeaderboardExperiment.getCurrentExperimentVariant() == SubsCtaLeaderboardExperimentVariants.SUBSCRIBE_AND_LEADERBOARD_SPENT_BASED) &&
            status == FollowSubscribeStatus.SUBSCRIBE_ENABLED
        ) {
            // The argument is one hour expressed in milliseconds, 3,600,000.
            return userSubscriptionsManager.getUserSubscriptionCountInLast30Days(TimeUnit.HOURS.toMillis(1L))
        } else {
            return Single.just(Optional.empty())
        }
    }

    /**
     * Public entry points for view clicks. They only push events, so clicks made before channel
     * info is available are ignored by the Initialized state.
     */
    fun notifyFollowButtonClicked() {
        stateMachine.pushEvent(SubsLeaderboardHeaderDataSource.Event.FollowButtonClicked)
    }

    fun notifySubscribeButtonClicked(subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata) {
        stateMachine.pushEvent(SubsLeaderboardHeaderDataSource.Event.SubscribeButtonClicked(subscribeButtonTrackingMetadata))
    }

    fun notifyAvatarClicked() {
        stateMachine.pushEvent(SubsLeaderboardHeaderDataSource.Event.AvatarClicked)
    }

    /**
     * Merges the follow and subscribe presenters' states into one FollowSubscribeStatus.
     * combineLatest emits only after both presenters have emitted at least once, and then on every
     * change of either, so repeated equal statuses can pass through.
     */
    private fun getFollowSubscribeStatusObservable(): Flowable<FollowSubscribeStatus> =
        Flowable.combineLatest(
            channelFollowButtonPresenter.stateObserver(),
            subscribeButtonPresenter.stateObserver()
        ) {
                followButtonPresenterState: ChannelFollowButtonPresenter.FollowAndNotificationStatus,
                subscribeButtonPresenterState: ISubscribeButtonPresenter.ButtonState ->

            Pair(followButtonPresenterState, subscribeButtonPresenterState)
        }.map { pair ->
            val followButtonPresenterState = pair.first
            val subscribeButtonPresenterState = pair.second
            // Following is checked first, so a non-follower never gets a subscribe status. For
            // example, not following with the follow button enabled yields FOLLOW_ENABLED whatever
            // the subscribe state is.
            if (followButtonPresenterState.following) {
                val isEligibleToSubscribe =
                    subscribeButtonPresenterState != ISubscribeButtonPresenter.ButtonState.Ineligible
                val isSubscriptionPurchasingAvailable =
                    userSubscriptionsManager.isSubscriptionPurchasingAvailable()
                // Subscribed takes priority over eligibility. Otherwise SUBSCRIBE_ENABLED needs
                // both a button state other than Ineligible and subscription purchasing available.
                if (subscribeButtonPresenterState.isSubscribed()) {
                    SubsLeaderboardHeaderDataSource.FollowSubscribeStatus.SUBSCRIBED // Subscribed
                } else if (isEligibleToSubscribe && isSubscriptionPurchasingAvailable) {
                    SubsLeaderboardHeaderDataSource.FollowSubscribeStatus.SUBSCRIBE_ENABLED // Subscribe
                } else {
                    SubsLeaderboardHeaderDataSource.FollowSubscribeStatus.SUBSCRIBE_DISABLED // Don't display anything
                }
            } else {
                if (followButtonPresenterState.isEnableFollowButton) {
                    SubsLeaderboardHeaderDataSource.FollowSubscribeStatus.FOLLOW_ENABLED // Follow
                } else {
                    SubsLeaderboardHeaderDataSource.FollowSubscribeStatus.FOLLOW_DISABLED // Don't display anything
                }
            }
        }

    /**
     * Maps the inputs to a layout. The experience type comes from status, orientation, ads and
     * experiment variant, and the overlay flag feeds shouldHideLeaderboardsHeader in the portrait
     * and landscape follow/subscribe cases.
     */
    private fun createLeaderboardConfigurationForCurrentState(userChannelSubscriptionInfo: UserChannelSubscriptionInfo, isMetadataOverlayVisible: Boolean, isAdsPlaying: Boolean): LeaderboardHeaderConfiguration {
        val experienceType =
            getExperienceType(userChannelSubscriptionInfo.followSubscribeStatus, isAdsPlaying)
        return when (experienceType) {
            SubsLeaderboardHeaderDataSource.ExperienceType.PORTRAIT_ADS -> {
                // This case is reached only in portrait; see getExperienceType.
                createLeaderboardConfigurationForAdsPlayingState(userChannelSubscriptionInfo, isMetadataOverlayVisible)
            }
            SubsLeaderboardHeaderDataSource.ExperienceType.PORTRAIT_FOLLOW_ENABLED -> {
                createLeaderboardConfigurationForAdsNotPlayingState(userChannelSubscriptionInfo, SubsLeaderboardHeaderDataSource.SubscribeFollowButtonType.FOLLOW, isMetadataOverlayVisible)
            }
            // Subscribe button
            SubsLeaderboardHeaderDataSource.ExperienceType.PORTRAIT_SUBSCRIBE_ENABLED_VARIANT_1 -> {
                createLeaderboardConfigurationForAdsNotPlayingState(userChannelSubscriptionInfo, SubsLeaderboardHeaderDataSource.SubscribeFollowButtonType.SUBSCRIBE, isMetadataOverlayVisible)
            }
            // Subscribe header shown only with fewer than 5 subscriptions in the last 30 days
            SubsLeaderboardHeaderDataSource.ExperienceType.PORTRAIT_SUBSCRIBE_ENABLED_VARIANT_3 -> {
                val numberOfSubscriptionsInLast30Days =
                    userChannelSubscriptionInfo.numberOfSubscriptionsInLast30Days
                // Worked numbers: 4 subscriptions gives true and 5 gives false. A null count also
                // gives false, so the header model is still built but flagged not to display.
                val shouldDisplaySubscribeHeader =
                    (numberOfSubscriptionsInLast30Days != null && numberOfSubscriptionsInLast30Days < 5)
                createLeaderboardConfigurationForAdsNotPlayingState(
                    userChannelSubscriptionInfo,
                    SubsLeaderboardHeaderDataSource.SubscribeFollowButtonType.SUBSCRIBE,
                    isMetadataOverlayVisible,
                    shouldDisplaySubscribeHeader
                )
            }
            // Already subscribed in portrait: no header model and nothing hidden, the same values
            // as DEFAULT_EXPERIENCE.
            SubsLeaderboardHeaderDataSource.ExperienceType.PORTRAIT_SUBSCRIBED -> {
                LeaderboardHeaderConfiguration(
                    shouldDisplaySubscribeHeaderPageUiModel = false,
                    followSubscribeHeaderPageUiModel = null,
                    shouldHideLeaderboardsPage = false,
                    shouldHideLeaderboardsHeader = false
                )
            }
            // Landscape shows no header model; the leaderboard header is hidden only while the
            // extended metadata overlay is visible. LANDSCAPE_SUBSCRIBE_ENABLED below uses
            // identical values.
            SubsLeaderboardHeaderDataSource.ExperienceType.LANDSCAPE_FOLLOW_ENABLED -> {
                LeaderboardHeaderConfiguration(
                    shouldDisplaySubscribeHeaderPageUiModel = false,
                    followSubscribeHeaderPageUiModel = null,
                    shouldHideLeaderboardsPage = false,
                    shouldHideLeaderboardsHeader = isMetadataOverlayVisible
                )
            }
            SubsLeaderboardHeaderDataSource.ExperienceType.LANDSCAPE_SUBSCRIBE_ENABLED -> {
                LeaderboardHeaderConfiguration(
                    shouldDisplaySubscribeHeaderPageUiModel = false,
                    followSubscribeHeaderPageUiModel = null,
                    shouldHideLeaderboardsPage = false,
                    shouldHideLeaderboardsHeader = isMetadataOverlayVisible
                )
            }
            SubsLeaderboardHeaderDataSource.ExperienceType.DEFAULT_EXPERIENCE -> {
                LeaderboardHeaderConfiguration(
                    shouldDisplaySubscribeHeaderPageUiModel = false,
                    followSubscribeHeaderPageUiModel = null,
                    shouldHideLeaderboardsPage = false,
                    shouldHideLeaderboardsHeader = false
                )
            }
        }
    }

    /**
     * Precedence: experiment disabled first, then orientation, then ads (portrait only), then
     * follow/subscribe status and, for SUBSCRIBE_ENABLED, the experiment variant.
     */
    private fun getExperienceType(followSubscribeStatus: FollowSubscribeStatus, isAdsPlaying: Boolean): ExperienceType {
        // Read on every rebuild, not only once in onActive.
        if (!subsCtaLeaderboardExperiment.isExperimentEnabled()) {
            return SubsLeaderboardHeaderDataSource.ExperienceType.DEFAULT_EXPERIENCE
        }

        return if (experience.isPortraitMode(activity)) {
            // Ads take precedence over status in portrait, so even SUBSCRIBED maps to
            // PORTRAIT_ADS, whose builder then hides the header for that status.
            if (isAdsPlaying) {
                SubsLeaderboardHeaderDataSource.ExperienceType.PORTRAIT_ADS
            } else {
                when (followSubscribeStatus) {
                    FollowSubscribeStatus.FOLLOW_ENABLED -> {
                        SubsLeaderboardHeaderDataSource.ExperienceType.PORTRAIT_FOLLOW_ENABLED
                    }

                    FollowSubscribeStatus.SUBSCRIBED -> {
                        SubsLeaderboardHeaderDataSource.ExperienceType.PORTRAIT_SUBSCRIBED
                    }

                    FollowSubscribeStatus.SUBSCRIBE_ENABLED -> {
                        // A null variant is treated as DISABLED. The time-based variant has no
                        // portrait layout of its own and falls back to DEFAULT_EXPERIENCE.
                        return when (subsCtaLeaderboardExperiment.getCurrentExperimentVariant() ?: SubsCtaLeaderboardExperimentVariants.DISABLED) {
                            SubsCtaLeaderboardExperimentVariants.SUBSCRIBE_ONLY -> SubsLeaderboardHeaderDataSource.ExperienceType.PORTRAIT_SUBSCRIBE_ENABLED_VARIANT_1
                            SubsCtaLeaderboardExperimentVariants.SUBSCRIBE_AND_LEADERBOARD_SPENT_BASED -> SubsLeaderboardHeaderDataSource.ExperienceType.PORTRAIT_SUBSCRIBE_ENABLED_VARIANT_3
                            SubsCtaLeaderboardExperimentVariants.SUBSCRIBE_AND_LEADERBOARD_TIME_BASED,
                            SubsCtaLeaderboardExperimentVariants.DISABLED -> SubsLeaderboardHeaderDataSource.ExperienceType.DEFAULT_EXPERIENCE
                        }
                    }

                    FollowSubscribeStatus.FOLLOW_DISABLED,
                    FollowSubscribeStatus.SUBSCRIBE_DISABLED -> {
                        SubsLeaderboardHeaderDataSource.ExperienceType.DEFAULT_EXPERIENCE
                    }
                }
            }
        } else {
            // Landscape ignores isAdsPlaying; only FOLLOW_ENABLED and SUBSCRIBE_ENABLED get their
            // own types.
            when (followSubscribeStatus) {
                FollowSubscribeStatus.FOLLOW_ENABLED -> SubsLeaderboardHeaderDataSource.ExperienceType.LANDSCAPE_FOLLOW_ENABLED
                FollowSubscribeStatus.SUBSCRIBE_ENABLED -> SubsLeaderboardHeaderDataSource.ExperienceType.LANDSCAPE_SUBSCRIBE_ENABLED
                FollowSubscribeStatus.SUBSCRIBED,
                FollowSubscribeStatus.FOLLOW_DISABLED,
                FollowSubscribeStatus.SUBSCRIBE_DISABLED -> {
                    SubsLeaderboardHeaderDataSource.ExperienceType.DEFAULT_EXPERIENCE
                }
            }
        }
    }

    /**
     * Shared builder for the portrait cases without ads. Callers pass the metadata overlay flag as
     * the third argument, which is stored as shouldHideLeaderboardsHeader. The leaderboards page
     * is always hidden here, and the header model is displayed unless the caller passes false,
     * which only variant 3 does.
     */
    private fun createLeaderboardConfigurationForAdsNotPlayingState(
        userChannelSubscriptionInfo: UserChannelSubscriptionInfo,
        subscribeFollowButtonType: SubsLeaderboardHeaderDataSource.SubscribeFollowButtonType,
        shouldHideLeaderboardsHeader: Boolean,
        shouldDisplaySubscribeHeaderPageUiModel: Boolean = true
    ): LeaderboardHeaderConfiguration {
        val profileImageUrl = userChannelSubscriptionInfo.profileImageUrl
        val channelDisplayName = userChannelSubscriptionInfo.channelDisplayName
        // This id is the header title, formatted with the channel name, while a second plain id
        // below labels the button. For example, FOLLOW pairs subs_cta_leaderboard_follow_streamer
        // as the title with follow as the button text.
        val buttonTitle = when (subscribeFollowButtonType) {
            SubsLeaderboardHeaderDataSource.SubscribeFollowButtonType.SUBSCRIBE -> {
                R.string.support_streamer
            }
            SubsLeaderboardHeaderDataSource.SubscribeFollowButtonType.FOLLOW -> {
                R.string.subs_cta_leaderboard_follow_streamer
            }
        }
        val headerTitle =
            StringResource.fromStringId(buttonTitle, channelDisplayName)


        val subscribeFollowButtonTitleId = when (subscribeFollowButtonType) {
            SubsLeaderboardHeaderDataSource.SubscribeFollowButtonType.SUBSCRIBE -> {
                R.string.subscribe
            }
            SubsLeaderboardHeaderDataSource.SubscribeFollowButtonType.FOLLOW -> {
                R.string.follow
            }
        }
        val subscribeFollowButtonTitle =
            StringResource.fromStringId(subscribeFollowButtonTitleId)
        val followSubscribeHeaderPageUiModel = FollowSubscribeHeaderPageUiModel(
            profileImageUrl = profileImageUrl,
            headerTitle = headerTitle,
            subscribeFollowButtonType = subscribeFollowButtonType,
            subscribeFollowButtonTitle = subscribeFollowButtonTitle,
            shouldHideExtensionButton = false
        )
        return LeaderboardHeaderConfiguration(
            shouldDisplaySubscribeHeaderPageUiModel = shouldDisplaySubscribeHeaderPageUiModel,
            followSubscribeHeaderPageUiModel = followSubscribeHeaderPageUiModel,
            shouldHideLeaderboardsPage = true,
            shouldHideLeaderboardsHeader = shouldHideLeaderboardsHeader
        )
    }

    /**
     * Builder for portrait while an ad plays. Follow or subscribe candidates get a compact model
     * without avatar or title. Every other status hides the leaderboard header but keeps the page.
     */
    private fun createLeaderboardConfigurationForAdsPlayingState(
        userChannelSubscriptionInfo: UserChannelSubscriptionInfo,
        isMetadataOverlayVisible: Boolean
    ): LeaderboardHeaderConfiguration {
        return when (userChannelSubscriptionInfo.followSubscribeStatus) {
            FollowSubscribeStatus.FOLLOW_ENABLED,
            FollowSubscribeStatus.SUBSCRIBE_ENABLED -> {
                // Only the two statuses above reach this branch, so else means SUBSCRIBE_ENABLED.
                val subscribeFollowButtonType = if (userChannelSubscriptionInfo.followSubscribeStatus == FollowSubscribeStatus.FOLLOW_ENABLED) {
                    SubscribeFollowButtonType.FOLLOW
                } else {
                    SubscribeFollowButtonType.SUBSCRIBE
                }
                val buttonTitle = when (subscribeFollowButtonType) {
                    SubscribeFollowButtonType.SUBSCRIBE -> {
                        R.string.subs_cta_leaderboard_subscribe_to_streamer_cta
                    }
                    SubscribeFollowButtonType.FOLLOW -> {
                        R.string.subs_cta_leaderboard_follow_streamer_cta
                    }
                }
                val headerTitle =
                    StringResource.fromStringId(buttonTitle, userChannelSubscriptionInfo.channelDisplayName)


                // The formatted call-to-action becomes the button title, and the extension button
                // is hidden during the ad.
                val followSubscribeHeaderPageUiModel = FollowSubscribeHeaderPageUiModel(
                    profileImageUrl = null,
                    headerTitle = null,
                    subscribeFollowButtonType = subscribeFollowButtonType,
                    subscribeFollowButtonTitle = headerTitle,
                    shouldHideExtensionButton = true
                )
                // Always displayed during ads, whatever the experiment variant, unlike the non-ads
                // variant 3 case, which depends on the subscription count.
                LeaderboardHeaderConfiguration(
                    shouldDisplaySubscribeHeaderPageUiModel = true,
                    followSubscribeHeaderPageUiModel = followSubscribeHeaderPageUiModel,
                    shouldHideLeaderboardsPage = true,
                    shouldHideLeaderboardsHeader = isMetadataOverlayVisible
                )
            }
            FollowSubscribeStatus.SUBSCRIBED,
            FollowSubscribeStatus.FOLLOW_DISABLED,
            FollowSubscribeStatus.SUBSCRIBE_DISABLED -> {
                LeaderboardHeaderConfiguration(
                    shouldDisplaySubscribeHeaderPageUiModel = false,
                    followSubscribeHeaderPageUiModel = null,
                    shouldHideLeaderboardsPage = false,
                    shouldHideLeaderboardsHeader = true
                )
            }
        }
    }

    /**
     * Both states carry the overlay and ad flags, so those values survive the move from
     * Initialized to SubscriptionStatusAvailable.
     */
    sealed class State : PresenterState {
        abstract val isMetadataOverlayVisible: Boolean
        abstract val isAdsPlaying: Boolean

        data class Initialized(
            override val isMetadataOverlayVisible: Boolean = false,
            override val isAdsPlaying: Boolean = false
        ) : State()

        /**
         * Keeps the last channel info and the configuration last built. These are the baseline for
         * later change detection and the source for avatar clicks.
         */
        data class SubscriptionStatusAvailable(
            override val isMetadataOverlayVisible: Boolean,
            override val isAdsPlaying: Boolean,
            val userChannelSubscriptionInfo: UserChannelSubscriptionInfo,
            val leaderboardHeaderConfiguration: LeaderboardHeaderConfiguration
        ) : State()
    }

    /**
     * Inputs to processEvent: status and visibility events come from Rx subscriptions, the
     * configuration change from onConfigurationChanged, and clicks from the notify methods.
     */
    sealed class Event : StateUpdateEvent {
        data class UserFollowSubscribeStatusChanged(
            val userChannelSubscriptionInfo: UserChannelSubscriptionInfo
        ) : Event()
        object SubsCtaLeaderboardExperimentDisabled : Event()
        data class ExtendedPlayerMetadataVisibilityChanged(val isVisible: Boolean) : Event()
        data class AdsVisibilityChanged(val isVisible: Boolean) : Event()
        object OnConfigurationChanged : Event()
        object FollowButtonClicked : Event()
        data class SubscribeButtonClicked(val subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata) : Event()
        object AvatarClicked : Event()
    }

    /**
     * Side effects run by processAction. SendLeaderboardHeaderConfigurationUpdatedEvent and
     * DisplayFollowedMessage are created by state transitions; the other three come from click
     * events.
     */
    sealed class Action : PresenterAction {
        object HandleFollowButtonClick : Action()

        data class HandleSubscribeButtonClick(val subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata) : Action()

        data class SendLeaderboardHeaderConfigurationUpdatedEvent(
            val leaderboardHeaderConfiguration: LeaderboardHeaderConfiguration
        ) : Action()

        data class DisplayFollowedMessage(
            val channelDisplayName: String
        ) : Action()

        data class HandleAvatarClick(
            val channelId: Int,
            val channelDisplayName: String
        ) : Action()
    }

    /**
     * isFollowing is true for the three statuses that getFollowSubscribeStatusObservable yields
     * only when the follow state reports following. A change of this flag from false to true
     * triggers the followed snackbar.
     */
    enum class FollowSubscribeStatus(val isFollowing: Boolean) {
        FOLLOW_DISABLED(false),
        FOLLOW_ENABLED(false),
        SUBSCRIBE_DISABLED(true),
        SUBSCRIBE_ENABLED(true),
        SUBSCRIBED(true),
    }

    companion object
}
