/*
 * Hosts the community points container and routes the active reward flow into its shared content
 * area, where the prediction, goal, onboarding, emote grid, error and interstitial views are
 * shown. Setup happens in a fixed order. The constructor registers the sub-presenters and
 * subscribes to onboarding state. attach (through inflateViewDelegate) then points each
 * sub-presenter at the container's contentContainer, and onActive starts mapping each
 * ActiveRewardState to ContainerState emissions. Container events and back presses are turned back
 * into ActiveRewardState pushes on the same observer, so the whole flow loops through
 * activeRewardStateObserver. The viewDelegate field is the shared attach marker, and calls that
 * need a view are skipped while it is null.
 */
package tv.twitch.android.shared.community.points.presenters

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.addToContainerOnAttach
import tv.twitch.android.core.mvp.presenter.registerViewFactoryForSubPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.communitypoints.CommunityPointsCustomRedeemStatus
import tv.twitch.android.models.communitypoints.CommunityPointsUnlockedEmoteError
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.core.CommunityOnboardingStateObserver
import tv.twitch.android.shared.community.points.core.OnboardingState
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.ui.CommunityPointsViewFactory
import tv.twitch.android.shared.community.points.ui.getRewardTitle
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsContainerViewDelegate
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsContainerViewDelegate.ContainerEvent
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsContainerViewDelegate.ContainerState
import tv.twitch.android.util.Logger
import tv.twitch.android.util.ToastUtil

/**
 * Most constructor dependencies are kept as fields, but the last three are only used in init and
 * are not stored.
 */
class CommunityPointsContainerPresenter @Inject constructor(
    private val toastUtil: ToastUtil,
    private val activity: FragmentActivity,
    private val dialogRouter: DialogRouter,
    private val activeRewardStateObserver: ActiveRewardStateObserver,
    private val communityPointsViewFactory: CommunityPointsViewFactory,
    private val communityPointsErrorPresenter: CommunityPointsErrorPresenter,
    private val communityPointsInterstitialPresenter: CommunityPointsInterstitialPresenter,
    private val communityPointsOnboardingPresenter: CommunityPointsOnboardingPresenter,
    private val predictionCelebrationPresenter: PredictionCelebrationPresenter,
    private val communityPointsDataProvider: CommunityPointsDataProvider,
    private val goalContributionPresenter: GoalContributionPresenter,
    private val goalEndedPresenter: GoalEndedPresenter,
    private val twoOptionPredictionPresenter: TwoOptionPredictionPresenter,
    private val multiOptionPredictionPresenter: MultiOptionPredictionPresenter,
    private val multiOptionPredictionDetailsPresenter: MultiOptionPredictionDetailsPresenter,
    private val multiOptionPredictionsExperiment: MultiOptionPredictionsExperiment,
    private val chatPropertiesProvider: IChatPropertiesProvider,
    communityOnboardingStateObserver: CommunityOnboardingStateObserver,
    communityPointsEmoteGridPresenter: CommunityPointsEmoteGridPresenter,
    predictionHighlightPresenter: PredictionHighlightPresenter,
) : RxPresenter<ContainerState, CommunityPointsContainerViewDelegate>() {

    // This field is assigned only at the very end of attach and has a private setter. Until then
    // it is null, so the view-dependent branches below skip showing views and onBackPressed
    // returns false.
    var viewDelegate: CommunityPointsContainerViewDelegate? = null
        private set

    init {
        // The emote grid presenter gets its view from the factory's subEmotesGridViewFactory. That
        // factory is inflated when ShowSubEmotesGrid arrives and detached when the reward is
        // cancelled.
        registerViewFactoryForSubPresenter(communityPointsEmoteGridPresenter,
            communityPointsViewFactory.subEmotesGridViewFactory)
        // These eight sub-presenters follow this presenter's lifecycle. The emote grid, error and
        // interstitial presenters are not in this list.
        registerSubPresentersForLifecycleEvents(
            twoOptionPredictionPresenter,
            multiOptionPredictionPresenter,
            multiOptionPredictionDetailsPresenter,
            predictionCelebrationPresenter,
            predictionHighlightPresenter,
            goalContributionPresenter,
            goalEndedPresenter,
            communityPointsOnboardingPresenter
        )
        // With this set, each ContainerState passed to pushState, whether from the reward stream
        // or from onboarding, is rendered on the attached container view.
        renderViewOnStateChange()

        // The onboarding subscription is made at construction rather than in onActive. An
        // onboarding change is therefore handled even before attach; with no view yet, only the
        // Onboarding state is pushed.
        directSubscribe(communityOnboardingStateObserver.stateObserver()) { state ->
            onOnboardingStateChanged(state)
        }
    }

    // The container is built from the activity and passed through attach, so all the sub-presenter
    // wiring below runs on it.
    fun inflateViewDelegate() {
        attach(communityPointsViewFactory.createContainerViewDelegate(activity))
    }

    override fun onActive() {
        super.onActive()

        // Because of switchMap, each new ActiveRewardState drops the balance stream of the
        // previous one. For example, GoalDetails followed by RewardCancelled stops the goal's
        // balance updates. The subscription is disposed on INACTIVE and made again on each
        // onActive.
        directSubscribe(activeRewardStateObserver.stateObserver().switchMap(::onActiveRewardStateChanged), DisposeOn.INACTIVE, ::pushState)
    }

    override fun attach(viewDelegate: CommunityPointsContainerViewDelegate) {
        super.attach(viewDelegate)

        // Container events are subscribed per attach and handled in onEvent.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            onEvent(event)
        }
        // Each sub-presenter gets its own ViewDelegateContainer, but all of them wrap the same
        // contentContainer. The cancel branch below clears that container and hides them together.
        twoOptionPredictionPresenter.setViewDelegateContainer(
            ViewDelegateContainer(viewDelegate.contentContainer)
        )
        multiOptionPredictionPresenter.setViewDelegateContainer(
            ViewDelegateContainer(viewDelegate.contentContainer)
        )
        multiOptionPredictionDetailsPresenter.setViewDelegateContainer(
            ViewDelegateContainer(viewDelegate.contentContainer)
        )
        predictionCelebrationPresenter.setViewDelegateContainer(
            ViewDelegateContainer(viewDelegate.contentContainer)
        )
        goalContributionPresenter.setViewDelegateContainer(
            ViewDelegateContainer(viewDelegate.contentContainer)
        )
        goalEndedPresenter.setViewDelegateContainer(
            ViewDelegateContainer(viewDelegate.contentContainer)
        )
        communityPointsOnboardingPresenter.setViewDelegateContainer(
            ViewDelegateContainer(viewDelegate.contentContainer)
        )
        // The error and interstitial presenters each receive a freshly created reward-flow view
        // delegate rather than the shared container. Their show calls below are handed
        // contentContainer explicitly.
        communityPointsErrorPresenter.attach(
            communityPointsViewFactory.createRewardFlowViewDelegate(activity)
        )
        communityPointsInterstitialPresenter.attach(
            communityPointsViewFactory.createRewardFlowViewDelegate(activity)
        )

        // When the emote grid view attaches, it replaces every existing child of contentContainer,
        // so it becomes the only content shown.
        addToContainerOnAttach(
            communityPointsViewFactory.subEmotesGridViewFactory,
            viewDelegate.contentContainer,
            { view, container ->
                view.replaceChildrenViewsWithView(container)
            }
        )

        // The field is assigned last, so it is still null while the sub-presenters above are being
        // wired.
        this.viewDelegate = viewDelegate
    }

    // Reacts to onboarding changes arriving from the subscription made in init.
    fun onOnboardingStateChanged(state: OnboardingState) {
        when (state) {
            is OnboardingState.ShowOnboarding -> {
                viewDelegate?.let {
                    // The onboarding view is shown only if a container is attached. The Onboarding
                    // state below is pushed either way, so the streamer name becomes the title.
                    communityPointsOnboardingPresenter.showOnboarding()
                }

                pushState(
                    ContainerState.Onboarding(
                        title = state.streamerName
                    )
                )
            }
            is OnboardingState.CloseOnboarding -> {
                // Hiding does not check viewDelegate, unlike showing.
                communityPointsOnboardingPresenter.hideOnboarding()
            }
        }
    }

    // Side effects such as showing a sub-presenter run once, when the state arrives through
    // switchMap. The returned Flowable then supplies the ContainerState emissions. An empty
    // Flowable pushes nothing, so the state already pushed stays in place.
    private fun onActiveRewardStateChanged(state: ActiveRewardState): Flowable<ContainerState> {
        return when (state) {
            is ActiveRewardState.GoalView.GoalDetails -> {
                goalContributionPresenter.show()

                // The title is fixed, while each balance emission copies the settings with the new
                // balance. For example, balances of 500 and then 450 push two GoalWithSettings
                // states with the same title.
                communityPointsDataProvider.observeCommunityPointsBalance().map { balance ->
                    ContainerState.GoalWithSettings(
                        title = state.goal.title,
                        settings = state.settings.copy(balance)
                    )
                }
            }
            is ActiveRewardState.GoalView.GoalEnded -> {
                goalEndedPresenter.show()

                communityPointsDataProvider.observeCommunityPointsBalance().map { balance ->
                    ContainerState.GoalEnded(
                        title = state.goal.title,
                        settings = state.settings.copy(balance)
                    )
                }
            }
            is ActiveRewardState.GoalView.GoalContributionSuccess -> {
                // The contribution presenter is shown again, but the title comes from a thank-you
                // string rather than from the goal.
                goalContributionPresenter.show()

                communityPointsDataProvider.observeCommunityPointsBalance().map { balance ->
                    ContainerState.GoalContributionSuccess(
                        title = activity.getString(R.string.goal_thank_you_container_title),
                        settings = state.settings.copy(balance)
                    )
                }
            }
            is ActiveRewardState.PredictionEventView.PredictionDetails -> {
                // The prediction presenter is chosen and shown before the experiment check. If the
                // check fails, the view is shown but no container state is pushed for it.
                showPredictionPresenter(state.predictionEvent)

                if (multiOptionPredictionsExperiment.shouldDisplayPredictionEvent(state.predictionEvent)) {
                    predictionWithSettingsStateFlowable(state)
                } else {
                    Flowable.empty()
                }
            }
            is ActiveRewardState.PredictionEventView.PredictionMultiOptionOutcomeDetails -> {
                // The details view opens at the page index carried by the state, and no experiment
                // check is made here.
                multiOptionPredictionDetailsPresenter.show(state.initialPageIndex)
                predictionWithSettingsStateFlowable(state)
            }
            is ActiveRewardState.RewardSelectionError -> {
                viewDelegate?.let {
                    // The error view is shown once, when the state arrives, and it does not follow
                    // later balance changes.
                    communityPointsErrorPresenter.showRewardError(it.contentContainer, state.error)
                }
                communityPointsDataProvider.observeCommunityPointsBalance().map { balance ->
                    ContainerState.StateWithSettings(
                        title = state.reward.getRewardTitle(activity),
                        settings = state.settings.copy(balance)
                    )
                }
            }
            is ActiveRewardState.RewardsDisabledError -> {
                // Here the error view is shown inside map, so it is shown again on every balance
                // emission with the settings carrying the current balance.
                communityPointsDataProvider.observeCommunityPointsBalance().map { balance ->
                    viewDelegate?.let {
                        communityPointsErrorPresenter.showRewardsDisabledError(it.contentContainer, state.settings.copy(balance), state.channelName)
                    }
                    ContainerState.ErrorStateWithSettings(
                        title = activity.getString(R.string.streamer_rewards_title, state.channelName),
                        settings = state.settings.copy(balance)
                    )
                }
            }
            is ActiveRewardState.RewardSelectionInterstitial -> {
                viewDelegate?.let {
                    communityPointsInterstitialPresenter.showInterstitial(it.contentContainer, state.interstitial)
                }
                // The settings and title come from the interstitial, not from the state's own
                // settings.
                communityPointsDataProvider.observeCommunityPointsBalance().map { balance ->
                    ContainerState.StateWithSettings(
                        title = state.reward.getRewardTitle(activity, state.interstitial),
                        settings = state.interstitial.settings.copy(balance)
                    )
                }
            }
            is ActiveRewardState.ShowSubEmotesGrid -> {
                // Inflating the grid triggers the addToContainerOnAttach hook set up in attach,
                // which replaces the container's children.
                communityPointsViewFactory.subEmotesGridViewFactory.inflate()
                communityPointsDataProvider.observeCommunityPointsBalance().map { balance ->
                    ContainerState.StateWithSettings(
                        title = state.reward.getRewardTitle(activity, null),
                        settings = state.settings.copy(balance)
                    )
                }
            }
            is ActiveRewardState.PredictionEventView.PredictionCelebration -> {
                predictionCelebrationPresenter.show()
                communityPointsDataProvider.observeCommunityPointsBalance().map { balance ->
                    ContainerState.StateWithSettings(
                        title = activity.getString(R.string.prediction_title),
                        settings = state.settings.copy(balance),
                    )
                }
            }
            is ActiveRewardState.RewardUnlockEmoteError -> {
                // Pushing RewardCancelled feeds back into this method through switchMap and runs
                // the clearing branch. The toast then shows a message chosen by
                // errorMessageForEmoteUnlockError.
                activeRewardStateObserver.pushState(ActiveRewardState.RewardCancelled)
                toastUtil.showToast(errorMessageForEmoteUnlockError(state.error))
                Flowable.empty()
            }
            is ActiveRewardState.CustomRewardNoInputRedemptionError -> {
                // The same cancel-then-toast sequence applies, with the message chosen by
                // errorMessageForCustomRedeemError.
                activeRewardStateObserver.pushState(ActiveRewardState.RewardCancelled)
                toastUtil.showToast(errorMessageForCustomRedeemError(state.error))
                Flowable.empty()
            }
            is ActiveRewardState.RewardDismissed -> {
                // A dismissal is turned into RewardCancelled, so both cases share the same cleanup
                // below.
                activeRewardStateObserver.pushState(ActiveRewardState.RewardCancelled)
                Flowable.empty()
            }
            is ActiveRewardState.RedeemingReward,
            is ActiveRewardState.RewardRedeemed,
            is ActiveRewardState.RewardCancelled -> {
                // clear the container and hide every sub-presenter
                viewDelegate?.contentContainer?.removeAllViews()
                // Besides clearing views, the emote grid view is detached from its factory. The
                // onboarding, highlight, error and interstitial presenters are not hidden in this
                // branch.
                communityPointsViewFactory.subEmotesGridViewFactory.detach()
                predictionCelebrationPresenter.hide()
                twoOptionPredictionPresenter.hide()
                multiOptionPredictionDetailsPresenter.hide()
                multiOptionPredictionPresenter.hide()
                goalContributionPresenter.hide()
                goalEndedPresenter.hide()
                Flowable.empty()
            }
            else -> {
                // Any other state pushes no container state and runs no side effects.
                Flowable.empty()
            }
        }
    }

    // Menu events open the predictions options dialog with the event's prediction and channel. A
    // dismissal reaches the reward observer as RewardDismissed and ends as RewardCancelled.
    private fun onEvent(event: ContainerEvent) {
        when (event) {
            is ContainerEvent.PredictionsMenu -> dialogRouter.showPredictionOptionsDialog(activity, event.predictionId, event.channelInfo)
            is ContainerEvent.Dismissed -> {
                activeRewardStateObserver.pushState(ActiveRewardState.RewardDismissed)
            }
            is ContainerEvent.BackPressed -> {
                // The Boolean returned by onBackPressed is ignored when the back press comes from
                // the container itself.
                onBackPressed()
            }
        }
    }

    // Returns true when the back press is consumed, which means the content area has children. The
    // handling that follows runs inside the subscription. It returns false when no view is
    // attached or the container is empty.
    fun onBackPressed(): Boolean {
        val view = viewDelegate?.contentContainer ?: return false
        return if (view.childCount != 0) {
            // The decision uses the first ContainerState the observer emits. If that fails, the
            // error handler below logs it and cancels the reward.
            directSubscribe(
                stateObserver().firstOrError(),
                { state ->
                    when (state) {
                        is ContainerState.PredictionsWithSettings -> {
                            // From prediction states, back steps from multi-option outcome details
                            // to the prediction summary with the same settings and event. Any
                            // other prediction view is cancelled, and so is a failed read.
                            directSubscribe(
                                activeRewardStateObserver.stateObserver().firstOrError(),
                                { activeState ->
                                    if (activeState is ActiveRewardState.PredictionEventView.PredictionMultiOptionOutcomeDetails) {
                                        val newState =
                                            ActiveRewardState.PredictionEventView.PredictionDetails(
                                                activeState.settings,
                                                activeState.predictionEvent
                                            )
                                        activeRewardStateObserver.pushState(newState)
                                    } else {
                                        activeRewardStateObserver.pushState(
                                            ActiveRewardState.RewardCancelled
                                        )
                                    }
                                },
                                {
                                    activeRewardStateObserver.pushState(
                                        ActiveRewardState.RewardCancelled
                                    )
                                }
                            )
                        }
                        is ContainerState.ErrorStateWithSettings -> {
                            // Back on an error state pushes RewardDismissed, which
                            // onActiveRewardStateChanged turns into RewardCancelled.
                            activeRewardStateObserver.pushState(
                                ActiveRewardState.RewardDismissed
                            )
                        }
                        else -> {
                            activeRewardStateObserver.pushState(
                                ActiveRewardState.RewardCancelled
                            )
                        }
                    }
                },
                {
                    Logger.e("Failed to handle back press from container state")
                    activeRewardStateObserver.pushState(
                        ActiveRewardState.RewardCancelled
                    )
                }
            )
            true
        } else {
            false
        }
    }

    // There are three cases. If the experiment allows the event, the multi-option view is shown.
    // Otherwise a two-option event shows the two-option view, and a multi-option event shows
    // neither.
    private fun showPredictionPresenter(event: PredictionEvent) {
        if (multiOptionPredictionsExperiment.allowMultiOptionPredictions(event)) {
            multiOptionPredictionPresenter.show()
        } else if (!event.isMultiOptionPredictions) {
            // If this is a multiple option prediction and we have the multi prediction experiment disabled
            // don't present anything.
            twoOptionPredictionPresenter.show()
        }
        // The details view is hidden in every case. This way, returning from outcome details
        // through onBackPressed leaves only the summary view visible.
        multiOptionPredictionDetailsPresenter.hide()
    }

    // combineLatest emits only after the prediction, the balance and the broadcaster have each
    // emitted at least once. After that it builds a new state whenever any of them changes.
    private fun predictionWithSettingsStateFlowable(view: ActiveRewardState.PredictionEventView): Flowable<ContainerState> {
        // The stream is keyed by the event id, so updates to the same prediction refresh
        // predictionEvent and userPrediction while the title and settings base stay those of the
        // state passed in.
        return Flowable.combineLatest(communityPointsDataProvider.observeCombinedEventAndPredictionById(
            view.predictionEvent.id),
            communityPointsDataProvider.observeCommunityPointsBalance(),
            chatPropertiesProvider.chatBroadcaster()
        ) { combinedEventAndPredictionPair, balance, chatBroadcaster ->
            ContainerState.PredictionsWithSettings(
                title = activity.getString(R.string.prediction_title),
                settings = view.settings.copy(balance),
                predictionEvent = combinedEventAndPredictionPair.first,
                userPrediction = combinedEventAndPredictionPair.second.get(),
                channelInfo = chatBroadcaster.channelInfo
            )
        }
    }

    // Each listed redemption status maps to its own localized message, and any status not listed
    // falls back to the generic unknown-error message.
    private fun errorMessageForCustomRedeemError(status: CommunityPointsCustomRedeemStatus): String {
        return when (status) {
            CommunityPointsCustomRedeemStatus.FORBIDDEN -> activity.getString(R.string.copo_custom_redemption_error_forbidden)
            CommunityPointsCustomRedeemStatus.NOT_ENOUGH_POINTS -> activity.getString(R.string.copo_custom_redemption_error_notenoughpoints)
            CommunityPointsCustomRedeemStatus.PROPERTIES_MISMATCH -> activity.getString(R.string.copo_custom_redemption_error_propertiesmismatch)
            CommunityPointsCustomRedeemStatus.DUPLICATE_TRANSACTION -> activity.getString(R.string.copo_custom_redemption_error_duplicatetransaction)
            CommunityPointsCustomRedeemStatus.TRANSACTION_IN_PROGRESS -> activity.getString(R.string.copo_custom_redemption_error_transactioninprogress)
            CommunityPointsCustomRedeemStatus.DISABLED -> activity.getString(R.string.copo_custom_redemption_error_disabled)
            CommunityPointsCustomRedeemStatus.STREAM_NOT_LIVE -> activity.getString(R.string.copo_custom_redemption_error_streamnotlive)
            CommunityPointsCustomRedeemStatus.MAX_PER_STREAM -> activity.getString(R.string.copo_custom_redemption_error_maxperstream)
            CommunityPointsCustomRedeemStatus.USER_BANNED -> activity.getString(R.string.copo_custom_redemption_error_userbanned)
            CommunityPointsCustomRedeemStatus.CHANNEL_SETTINGS -> activity.getString(R.string.copo_custom_redemption_error_channelsettings)
            CommunityPointsCustomRedeemStatus.MAX_PER_USER_PER_STREAM -> activity.getString(R.string.copo_custom_redemption_error_maxperuserperstream)
            CommunityPointsCustomRedeemStatus.GLOBAL_COOLDOWN -> activity.getString(R.string.copo_custom_redemption_error_global_cooldown)
            else -> activity.getString(R.string.copo_redemption_error_unknown)
        }
    }

    // Each listed emote unlock error maps to its own localized message, and any other value uses
    // the generic unknown-error message.
    private fun errorMessageForEmoteUnlockError(e: CommunityPointsUnlockedEmoteError): String {
        return when (e) {
            CommunityPointsUnlockedEmoteError.EMOTE_ALREADY_ENTITLED -> activity.getString(R.string.copo_automatic_redemption_error_emote_already_entitled)
            CommunityPointsUnlockedEmoteError.NO_EMOTES_AVAILABLE -> activity.getString(R.string.copo_automatic_redemption_error_no_emotes_available)
            CommunityPointsUnlockedEmoteError.INSUFFICIENT_POINTS -> activity.getString(R.string.copo_automatic_redemption_error_insufficient_points)
            CommunityPointsUnlockedEmoteError.TRANSACTION_ALREADY_COMMITTED -> activity.getString(R.string.copo_automatic_redemption_error_transaction_already_committed)
            CommunityPointsUnlockedEmoteError.REWARD_COST_MISMATCH -> activity.getString(R.string.copo_automatic_redemption_error_reward_cost_mismatch)
            else -> activity.getString(R.string.copo_redemption_error_unknown)
        }
    }
}
