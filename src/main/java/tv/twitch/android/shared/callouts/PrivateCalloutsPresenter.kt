/*
 * Drives one private callout at a time through a small state machine. Callouts from the queue
 * manager, and signals from the view, player mode, ads and chat drawers, become UpdateEvents that
 * the StateUpdater reduces into Empty, Visible or Hidden. A side-effect subscriber reacts to each
 * transition: it inflates or detaches the view, toggles banners, records impressions, reports
 * visibility to chat and asks the queue for its next callout. observeCalloutEvents maps the same
 * side effects into PrivateCalloutsUpdate values for outside consumers, and it also writes
 * preferences and claims moments. If the experiment disallows private callouts, init registers
 * nothing and sets up none of the subscriptions.
 */
package tv.twitch.android.shared.callouts

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.viewStateAndConfigurationChangeObserver
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniOrPipPlayerMode
import tv.twitch.android.provider.chat.ChatWidget
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.provider.chat.IChatWidgetVisibilityObserver
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.api.pub.CommunityMomentsApi
import tv.twitch.android.shared.callouts.debug.PrivateCalloutsDebugPresenter
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonModel
import tv.twitch.android.shared.callouts.model.PrivateCalloutsUpdate
import tv.twitch.android.shared.chat.settings.data.UserPreferencesServiceManager
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.RandomUtil
import tv.twitch.android.util.ToastUtil

/**
 * toastUtil and privateCalloutsDebugPresenter are dagger.Lazy, so they are built only when first
 * used. The debug presenter is built only when debugEnabled is set, and the toast only when a
 * moment claim fails.
 */
class PrivateCalloutsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val privateCalloutsQueueManager: PrivateCalloutsQueueManager,
    private val privateCalloutsExperiment: PrivateCalloutsExperiment,
    val viewDelegateFactory: PrivateCalloutsViewFactory,
    privateCalloutsDebugPresenter: dagger.Lazy<PrivateCalloutsDebugPresenter>,
    @Named debugEnabled: Boolean,
    private val primaryFragmentActivityBannerProvider: PrimaryFragmentActivityBannerProvider,
    private val chatWidgetVisibilityObserver: IChatWidgetVisibilityObserver,
    private val coreDateUtil: CoreDateUtil,
    theatreAdsStateProvider: TheatreAdsStateProvider,
    private val privateCalloutsTracker: PrivateCalloutsTracker,
    private val userPreferencesServiceManager: UserPreferencesServiceManager,
    chatPropertiesProvider: IChatPropertiesProvider,
    private val communityMomentsApi: CommunityMomentsApi,
    private val confirmMomentClaimPresenter: ConfirmMomentClaimPresenter,
    private val toastUtil: dagger.Lazy<ToastUtil>
) : RxPresenter<PrivateCalloutsPresenter.State, PrivateCalloutsViewDelegate>() {

    /**
     * The reducer starts in Empty with no channel. Every terminal event (dismiss, complete, share,
     * open settings, claim) resets to Empty but keeps the current channelModel, so a later
     * community-moment callout can still use the channel's profile image.
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(State.Empty(null)) {
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
            // AddCallout takes effect only from Empty (see handleAddCallout). ChannelUpdated swaps
            // the channel in whatever state is current without changing its kind.
            return when (updateEvent) {
                is UpdateEvent.AddCallout -> handleAddCallout(currentState, updateEvent)
                is UpdateEvent.ComponentVisibility -> handleVisibilityUpdates(currentState, updateEvent.visible)
                is UpdateEvent.DismissCallout,
                is UpdateEvent.CompleteCallout,
                is UpdateEvent.ShareCallout,
                is UpdateEvent.OpenAnimatedEmotesSettings,
                is UpdateEvent.ShowMomentClaim -> State.Empty(currentState.channelModel)
                is UpdateEvent.AdPlayingEvent -> handleVisibilityInLandscape(currentState, updateEvent.adPlaying)
                is UpdateEvent.ChannelUpdated -> currentState.copyState(updateEvent.channelModel)
            }
        }
    }

    /**
     * Holds the latest video-ad flag. subscribeToQueueUpdates reads it synchronously, so a callout
     * that arrives during an ad is completed at once instead of being shown.
     */
    var isAdPlaying: Boolean = false
    /**
     * A 32-character random hex value sent with the impression and chat-action tracking calls. The
     * setter is private, so only this class replaces it.
     */
    var sessionId = RandomUtil.generateRandomHexadecimal32Characters()
        private set
    /**
     * The latest broadcaster info from chat properties. It is null until the first emission;
     * tracking then receives null, and community-moment titles use the fallback string.
     */
    var channelInfo: ChannelInfo? = null

    init {
        if (privateCalloutsExperiment.allowPrivateCallouts()) {
            registerSubPresenterForLifecycleEvents(privateCalloutsQueueManager)
            registerInternalObjectForLifecycleEvents(theatreAdsStateProvider)
            registerViewFactory(viewDelegateFactory)
            renderViewOnStateChange()
            registerStateUpdater(stateUpdater)
            subscribeToQueueUpdates()
            subscribeToConfigurationChanges()
            subscribeToSideEffects()

            // Each ad start or end updates isAdPlaying and pushes AdPlayingEvent. In landscape
            // this hides a Visible callout, and when the ad ends it reveals a Hidden one.
            theatreAdsStateProvider.isVideoAdActive().directSubscribe {
                isAdPlaying = it
                stateUpdater.pushStateUpdate(UpdateEvent.AdPlayingEvent(isAdPlaying))
            }

            // When debugEnabled is set, the lazily created debug presenter gets its view factory
            // attached. Its requests are forwarded so that an animated-emotes callout can be
            // scheduled on demand.
            if (debugEnabled) {
                with(privateCalloutsDebugPresenter.get()) {
                    attachViewFactory()

                    fun handlePresenterUpdate(event: PrivateCalloutsDebugPresenter.PresenterUpdateEvent) {
                        when (event) {
                            is PrivateCalloutsDebugPresenter.PresenterUpdateEvent.AnimatedEmotesSettingsDebugCalloutRequested -> {
                                privateCalloutsQueueManager.scheduleAnimatedEmotesSettingsPrivateCallout()
                            }
                        }
                    }

                    getPresenterUpdateEventsObserver().directSubscribe {
                        handlePresenterUpdate(it)
                    }
                }
            }

            chatPropertiesProvider.chatBroadcaster().directSubscribe {
                channelInfo = it.channelInfo
            }

            sessionId = RandomUtil.generateRandomHexadecimal32Characters()
        }
    }

    /**
     * The viewer took the callout's prefilled chat text: tracked as a chat action that used the
     * prompt (a dismissal is tracked as one that did not).
     */
    fun onCalloutShared(calloutModel: PrivateCalloutsCommonModel) {
        // msgBody is the callout's postActionContent; it is null when the callout has no actions.
        privateCalloutsTracker.calloutChatAction(
            channelInfo,
            PrivateCalloutsTracker.UIContext.PrivateCallout,
            msgBody = calloutModel.actions?.postActionContent,
            usedPrompt = true,
            sessionId = sessionId,
            calloutsCommonModel = calloutModel
        )
    }

    /**
     * Channel changes go through the reducer as ChannelUpdated, so the channel survives every move
     * between Empty, Visible and Hidden.
     */
    fun bindChannelModel(channelModel: ChannelModel) {
        stateUpdater.pushStateUpdate(UpdateEvent.ChannelUpdated(channelModel))
    }

    private fun subscribeToQueueUpdates() {
        privateCalloutsQueueManager.observePrivateCallout()
            .directSubscribe {
                // If shouldPreventCallout is true or an ad is playing, the incoming callout
                // becomes an immediate CompleteCallout. The state goes to Empty, so
                // prepareToHidePrivateCallouts pulls the next queued event, and
                // observeCalloutEvents emits a CompleteCallout update.
                if (privateCalloutsExperiment.shouldPreventCallout() || isAdPlaying) {
                    stateUpdater.pushStateUpdate(UpdateEvent.CompleteCallout(it))
                } else {
                    stateUpdater.pushStateUpdate(UpdateEvent.AddCallout(it))
                }
            }
    }

    private fun subscribeToConfigurationChanges() {
        // On each view-state or configuration change, a Visible callout is completed if the
        // experiment now prevents callouts. Hidden and Empty states are left alone.
        viewStateAndConfigurationChangeObserver().directSubscribe { (_, state) ->
            if (privateCalloutsExperiment.shouldPreventCallout() && state is State.Visible) {
                stateUpdater.pushStateUpdate(UpdateEvent.CompleteCallout(state.calloutModel))
            }
        }
    }

    private fun subscribeToSideEffects() {
        // Runs after each reduction with the states before and after. Any Empty result, including
        // Empty to Empty, hides and advances the queue. Only an Empty to Visible transition shows,
        // so Hidden to Visible (returning from the mini player or an ad) neither re-inflates the
        // view nor records a second impression.
        stateUpdater.sideEffectObserver.directSubscribe { (previousState, newState) ->
            if (newState is State.Empty) {
                prepareToHidePrivateCallouts()
            } else if (previousState is State.Empty && newState is State.Visible) {
                prepareToShowPrivateCallouts(newState.calloutModel)
            }

            // Chat is told the widget is visible only in the Visible state; Hidden and Empty both
            // report false.
            chatWidgetVisibilityObserver.pushChatComponentVisibility(
                ChatWidget.PRIVATE_CALLOUTS, newState is State.Visible
            )
        }
    }

    override fun onDestroy() {
        // Pushed before super.onDestroy(), so the dismissal and its hide side effects are
        // processed ahead of the base teardown.
        stateUpdater.pushStateUpdate(UpdateEvent.DismissCallout)
        super.onDestroy()
    }

    fun subscribeToPlayerModeChanges(playerModeFlowable: Flowable<PlayerMode>) {
        // Combines player mode and chat-drawer visibility into one obstruction flag that is true
        // when the player is mini or PiP, or a drawer is open. For example, opening a drawer over
        // a fullscreen player emits true, which turns Visible into Hidden; closing it emits false
        // and restores Visible. combineLatest waits until both sources have emitted, and
        // distinctUntilChanged drops repeated flags.
        Flowable.combineLatest(
            playerModeFlowable,
            chatWidgetVisibilityObserver.chatDrawersVisibility(),
            BiFunction<PlayerMode, Boolean, Boolean> { playerMode: PlayerMode, chatOverlayVisible: Boolean ->
                playerMode.isMiniOrPipPlayerMode() || chatOverlayVisible
            }
        )
            .distinctUntilChanged()
            .directSubscribe {
                stateUpdater.pushStateUpdate(UpdateEvent.ComponentVisibility(it))
            }
    }

    override fun attach(viewDelegate: PrivateCalloutsViewDelegate) {
        super.attach(viewDelegate)
        // The subscription is disposed when the view detaches, so each attach makes a fresh one.
        // Dismiss is the only event tracked here, as a chat action with usedPrompt false. The
        // other events only become reducer events, and observeCalloutEvents handles their side
        // effects.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is PrivateCalloutsViewDelegate.ViewEvent.CountdownComplete -> {
                    stateUpdater.pushStateUpdate(UpdateEvent.CompleteCallout(event.calloutsModel))
                }
                is PrivateCalloutsViewDelegate.ViewEvent.Dismiss -> {
                    privateCalloutsTracker.calloutChatAction(
                        channelInfo,
                        PrivateCalloutsTracker.UIContext.PrivateCallout,
                        usedPrompt = false,
                        sessionId = sessionId,
                        calloutsCommonModel = event.calloutsModel
                    )
                    stateUpdater.pushStateUpdate(UpdateEvent.DismissCallout)
                }
                is PrivateCalloutsViewDelegate.ViewEvent.ShareCTA -> {
                    stateUpdater.pushStateUpdate(UpdateEvent.ShareCallout(event.calloutsModel))
                }
                is PrivateCalloutsViewDelegate.ViewEvent.OpenSettings -> {
                    stateUpdater.pushStateUpdate(UpdateEvent.OpenAnimatedEmotesSettings)
                }
                is PrivateCalloutsViewDelegate.ViewEvent.ClaimMoment -> {
                    stateUpdater.pushStateUpdate(UpdateEvent.ShowMomentClaim(event.calloutsModel))
                }
                else -> {}
            }
        }
    }

    /**
     * Runs on Empty to Visible only. It hides all banners, inflates the view and records one
     * impression with the current sessionId and channelInfo.
     */
    private fun prepareToShowPrivateCallouts(model: PrivateCalloutsCommonModel) {
        primaryFragmentActivityBannerProvider.hideAllBanners()
        viewDelegateFactory.inflate()

        privateCalloutsTracker.calloutImpression(
            channelInfo,
            sessionId,
            model
        )
    }

    /**
     * Runs whenever the new state is Empty. It refreshes the banner, detaches the view and tells
     * the queue manager to prepare the next event, which may arrive as a new AddCallout through
     * subscribeToQueueUpdates.
     */
    private fun prepareToHidePrivateCallouts() {
        primaryFragmentActivityBannerProvider.updateBanner()
        viewDelegateFactory.detach()
        privateCalloutsQueueManager.prepareNextEvent()
    }

    fun observeCalloutEvents(): Flowable<PrivateCalloutsUpdate> {
        // Maps reducer side effects into outward updates. The lambda also performs effects
        // (preference write, moment claim), so those happen only while something subscribes to the
        // returned Flowable.
        return stateUpdater.sideEffectObserver.flatMapMaybe {
            when (val updateEvent = it.updateEvent) {
                is UpdateEvent.CompleteCallout -> {
                    // Completing an animated-emotes callout also records that its settings callout
                    // was dismissed.
                    if (updateEvent.calloutModel.type == PrivateCalloutsType.ANIMATED_EMOTES_AVAILABLE.value) {
                        markAnimatedEmotesCalloutSettingsAsDismissed()
                    }
                    return@flatMapMaybe Maybe.just(
                        PrivateCalloutsUpdate.CompleteCallout(updateEvent.calloutModel)
                    )
                }
                is UpdateEvent.ShareCallout -> {
                    return@flatMapMaybe Maybe.just(
                        PrivateCalloutsUpdate.ShareCallout(updateEvent.calloutModel)
                    )
                }
                is UpdateEvent.DismissCallout -> {
                    // DismissCallout carries no model, so the model is read from the state before
                    // the reduction. From Empty there is none, and nothing is marked.
                    val calloutModel = when (val state = it.previousState) {
                        is State.Visible -> state.calloutModel
                        is State.Hidden -> state.calloutModel
                        else -> null
                    }
                    if (PrivateCalloutsType.ANIMATED_EMOTES_AVAILABLE.value == calloutModel?.type) {
                        markAnimatedEmotesCalloutSettingsAsDismissed()
                    }
                    return@flatMapMaybe Maybe.empty<PrivateCalloutsUpdate>()
                }
                is UpdateEvent.OpenAnimatedEmotesSettings -> {
                    markAnimatedEmotesCalloutSettingsAsDismissed()
                    return@flatMapMaybe Maybe.just<PrivateCalloutsUpdate>(
                        PrivateCalloutsUpdate.OpenAnimatedEmotesSettingsAction
                    )
                }
                is UpdateEvent.ShowMomentClaim -> {
                     // Starts the claim request and emits nothing outward; the result is shown as
                     // a confirmation or a toast.
                     claimMoment(updateEvent.calloutModel)
                     return@flatMapMaybe Maybe.empty<PrivateCalloutsUpdate>()
                }
                else -> return@flatMapMaybe Maybe.empty<PrivateCalloutsUpdate>()
            }
        }
    }

    /**
     * Only one callout is shown at a time. From Visible or Hidden a new AddCallout leaves the
     * state unchanged. From Empty the callout becomes Visible, with a built UI model and the
     * current time in milliseconds as startTime.
     */
    private fun handleAddCallout(state: State, callout: UpdateEvent.AddCallout): State {
        return when (state) {
            is State.Hidden -> state
            is State.Visible -> state
            is State.Empty -> {
                State.Visible(
                    state.channelModel,
                    createCalloutUiModel(
                        state,
                        callout.calloutModel
                    ),
                    callout.calloutModel,
                    coreDateUtil.getCurrentTimeInMillis()
                )
            }
        }
    }

    private fun createCalloutUiModel(
        state: State,
        model: PrivateCalloutsCommonModel
    ): PrivateCalloutUiModel {
        // The type string picks the layout. Animated emotes get a bundled GIF icon looped 3 times
        // and no countdown, and community moments get the channel's profile image and a claim
        // button. Any other type gets the model's thumbnail and body with a share button, and its
        // action type is null when the model has no actions.
        return when (model.type) {
            PrivateCalloutsType.ANIMATED_EMOTES_AVAILABLE.value -> {
                PrivateCalloutUiModel(
                    icon = PrivateCalloutIconUiModel.AnimatedGifIconUiModel(
                        iconResourceId = tv.twitch.android.shared.callouts.R.drawable.pogopen,
                        repeatsCount = 3,
                        false
                    ),
                    title = StringResource.fromStringId(R.string.private_callout_animated_emotes_available_text),
                    ctaButtonText = StringResource.fromStringId(R.string.private_callout_show_animated_emotes_settings),
                    ctaButtonActionType = PrivateCalloutsActionType.OPEN_ANIMATED_EMOTES_SETTINGS,
                    isCountdownEnabled = false
                )
            }

            PrivateCalloutsType.COMMUNITY_MOMENT.value -> {
                // With no channel bound, the image URL falls back to empty. The title includes
                // channelInfo's display name when it is known and otherwise uses the fallback
                // string.
                PrivateCalloutUiModel(
                    icon = PrivateCalloutIconUiModel.UrlIconUiModel(
                        imageUrl = state.channelModel?.profileImageUrl.orEmpty()
                    ),
                    title = channelInfo?.displayName?.let {
                        StringResource.fromStringId(R.string.private_callout_community_moment_text, it)
                    } ?: StringResource.fromStringId(R.string.private_callout_community_moment_text_fallback),
                    ctaButtonText = StringResource.fromStringId(R.string.private_callout_claim_community_moment),
                    ctaButtonActionType = PrivateCalloutsActionType.CLAIM_MOMENT,
                )
            }

            else -> PrivateCalloutUiModel(
                icon = PrivateCalloutIconUiModel.UrlIconUiModel(imageUrl = model.thumbnail),
                title = StringResource.fromString(model.body),
                ctaButtonText = StringResource.fromStringId(R.string.share),
                ctaButtonActionType = model.actions?.let { PrivateCalloutsActionType.fromString(it.type) }
            )
        }
    }

    /**
     * Here visible means obstructed. True turns Visible into Hidden and false turns Hidden back
     * into Visible, keeping the same models and startTime. Empty never changes, and true on Hidden
     * or false on Visible leaves the state as it is.
     */
    private fun handleVisibilityUpdates(
        state: State,
        visible: Boolean
    ): State =
        when {
            state is State.Hidden && visible.not() ->
                State.Visible(
                    state.channelModel,
                    state.calloutUiModel,
                    state.calloutModel,
                    state.startTime
                )

            state is State.Visible && visible ->
                State.Hidden(
                    state.channelModel,
                    state.calloutUiModel,
                    state.calloutModel,
                    state.startTime
                )

            else -> state
        }

    /**
     * Uses the same transitions for ad playback, but an ad hides a Visible callout only in
     * landscape; in portrait it stays shown. An ad ending (false) reveals any Hidden callout.
     */
    private fun handleVisibilityInLandscape(
        state: State,
        visible: Boolean
    ): State =
        when {
            state is State.Hidden && visible.not() ->
                State.Visible(
                    state.channelModel,
                    state.calloutUiModel,
                    state.calloutModel,
                    state.startTime
                )

            state is State.Visible && visible && Experience.isLandscape(activity) ->
                State.Hidden(
                    state.channelModel,
                    state.calloutUiModel,
                    state.calloutModel,
                    state.startTime
                )

            else -> state
        }

    private fun markAnimatedEmotesCalloutSettingsAsDismissed() {
        // Persists the dismissed flag for the animated-emotes settings callout. Both result
        // handlers are empty, so nothing here reacts to success or failure.
        userPreferencesServiceManager.updateAnimatedEmotesSettingCalloutDismissed(true).asyncSubscribe(
            onSuccess = { },
            onError = { }
        )
    }

    private fun claimMoment(model: PrivateCalloutsCommonModel) {
        // Tracks the click with a newly generated random hex value rather than sessionId. It then
        // claims by model id: success shows the confirmation, and failure shows a toast through
        // the lazily created ToastUtil.
        privateCalloutsTracker.calloutChatClick(
            channelInfo,
            "moment_claim_click",
            PrivateCalloutsTracker.UIContext.PrivateCallout,
            RandomUtil.generateRandomHexadecimal32Characters(),
            model
        )
        communityMomentsApi.claimMoment(model.id).asyncSubscribe(
            onSuccess = { confirmMomentClaimPresenter.show() },
            onError = { toastUtil.get().showToast(R.string.community_moment_claim_error) }
        )
    }

    /**
     * Hidden and Visible carry the same data and differ only in whether the callout is rendered
     * and reported visible to chat.
     */
    sealed class State : PresenterState, ViewDelegateState {

        abstract val channelModel: ChannelModel?

        fun copyState(channelModel: ChannelModel): State {
            // Replaces only the channel, keeping the state kind and its callout data.
            return when (this) {
                is Hidden -> copy(channelModel = channelModel)
                is Visible -> copy(channelModel = channelModel)
                is Empty -> copy(channelModel = channelModel)
            }
        }

        /**
         * startTime is the CoreDateUtil time in milliseconds when the callout was added, and it
         * carries over between Hidden and Visible.
         */
        data class Hidden(
            override val channelModel: ChannelModel?,
            val calloutUiModel: PrivateCalloutUiModel,
            val calloutModel: PrivateCalloutsCommonModel,
            val startTime: Long,
        ) : State()

        data class Visible(
            override val channelModel: ChannelModel?,
            val calloutUiModel: PrivateCalloutUiModel,
            val calloutModel: PrivateCalloutsCommonModel,
            val startTime: Long,
        ) : State()

        /**
         * No callout is active; channelModel is kept so the next callout can use it.
         */
        data class Empty(
            override val channelModel: ChannelModel?
        ) : State()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        /**
         * adPlaying is true while a video ad is active.
         */
        data class AdPlayingEvent(val adPlaying: Boolean) : UpdateEvent()
        data class AddCallout(val calloutModel: PrivateCalloutsCommonModel) : UpdateEvent()
        data class CompleteCallout(val calloutModel: PrivateCalloutsCommonModel) : UpdateEvent()
        object DismissCallout : UpdateEvent()
        object OpenAnimatedEmotesSettings : UpdateEvent()
        /**
         * visible is true when the callout is obstructed by a mini or PiP player or an open chat
         * drawer, and false when it is not.
         */
        data class ComponentVisibility(val visible: Boolean) : UpdateEvent()
        data class ShareCallout(val calloutModel: PrivateCalloutsCommonModel) : UpdateEvent()
        data class ShowMomentClaim(val calloutModel: PrivateCalloutsCommonModel) : UpdateEvent()
        data class ChannelUpdated(val channelModel: ChannelModel) : UpdateEvent()
    }
}
