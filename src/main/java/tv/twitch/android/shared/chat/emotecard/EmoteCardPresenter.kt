/*
 * Drives the emote card shown for a chat emote. bind pushes Loading and fetches the card model.
 * Emotes not tied to a channel resolve at once, while subscriber and follower channel emotes make
 * one more request for tier status or follow status before a Loaded or Error state is pushed. The
 * last Loaded state is kept so that follow and unfollow results can patch just the follow button
 * without a reload. Button taps go to routers or the follows manager, and taps that navigate away
 * also call the host's dismiss listener.
 */
package tv.twitch.android.shared.chat.emotecard

import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.emotecard.EmoteCardTrackingMetadata
import tv.twitch.android.models.emotes.EmoteCardModel
import tv.twitch.android.models.emotes.EmoteCardModelResponse
import tv.twitch.android.models.emotes.EmoteCardType
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.SubscriptionRouter
import tv.twitch.android.shared.api.pub.emote.EmoteApi
import tv.twitch.android.shared.api.pub.follow.IFollowApi
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesPresenterUtils
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil
import tv.twitch.android.shared.follow.button.FollowLocation
import tv.twitch.android.shared.follow.button.FollowProperties
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.subscriptions.SubscriptionProductFetcher
import tv.twitch.android.shared.subscriptions.SubscriptionStatusForTier
import tv.twitch.android.shared.subscriptions.SubscriptionStatusUtil
import tv.twitch.android.shared.subscriptions.SubscriptionTracker
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager

/**
 * Loads the card of the emote tapped in chat: what kind of emote it is, the channel it belongs to,
 * whether the user follows that channel (follower emotes) or is subscribed at the emote's tier
 * (subscriber emotes), and handles the card's channel, follow, subscribe and report buttons.
 */
class EmoteCardPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val emoteApi: EmoteApi,
    private val subscriptionProductFetcher: SubscriptionProductFetcher,
    private val subscriptionStatusUtil: SubscriptionStatusUtil,
    private val userSubscriptionsManager: UserSubscriptionsManager,
    private val subscriptionRouter: SubscriptionRouter,
    private val followApi: IFollowApi,
    private val followsManager: FollowsManager,
    private val profileRouter: ProfileRouter,
    private val emoteCardTracker: EmoteCardTracker,
    private val experimentHelper: ExperimentHelper,
    @Named(ModelDependencyNames.ScreenName) private val screenName: String,
    private val subscriptionTracker: SubscriptionTracker,
    private val animatedEmotesPresenterUtils: AnimatedEmotesPresenterUtils,
    private val animatedEmotesUrlUtil: AnimatedEmotesUrlUtil,
    private val reportDialogRouter: ReportDialogRouter,
    private val twitchAccountManager: TwitchAccountManager
) : RxPresenter<EmoteCardState, EmoteCardViewDelegate>() {

    /**
     * Set by the host and cleared in onDismiss, so navigation after dismissal no longer calls back
     * into it.
     */
    private var dismissListener: (() -> Unit)? = null
    /**
     * Holds the last Loaded state pushed through pushLoadedOrError. A non-Loaded push through
     * there resets it to null, and updateFollowing does nothing while it is null.
     */
    private var loadedState: EmoteCardState.Loaded? = null

    init {
        renderViewOnStateChange()
        viewEventObserver().directSubscribe(::onViewEvent)
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun onDismiss() {
        dismissListener = null
    }

    fun bind(emoteId: String?, trackingMetadata: EmoteCardTrackingMetadata?) {
        // A null id pushes Error at once without any request.
        if (emoteId == null) {
            pushState(EmoteCardState.Error)
            return
        }
        pushState(EmoteCardState.Loading)
        emoteApi.getEmoteCardModelResponse(emoteId)
            .flatMap { response ->
                when (response) {
                    is EmoteCardModelResponse.Success -> loadState(response.emoteCardModel, trackingMetadata)
                    // An API-level error maps to the Error state. Failures of the request itself
                    // reach the error callback below and push Error too.
                    EmoteCardModelResponse.Error -> Single.just<EmoteCardState>(EmoteCardState.Error)
                }
            }
            .asyncSubscribe({ pushLoadedOrError(it) }, { pushState(EmoteCardState.Error) })
    }

    /**
     * The header is built for every model. Models that are not channel emotes get a header-only
     * card with no extra request.
     */
    private fun loadState(model: EmoteCardModel, trackingMetadata: EmoteCardTrackingMetadata?): Single<EmoteCardState> {
        val header = EmoteCardHeaderUiModel(
            emoteName = model.emoteToken,
            emoteType = emoteTypeString(model.emoteCardType),
            emoteUrl = animatedEmotesUrlUtil.getEmoteUrl(activity, model.emoteId),
            isEmoteAnimationIconVisible = animatedEmotesPresenterUtils.shouldDisplayAnimationIcon(model.emoteAssetType)
        )
        if (model !is EmoteCardModel.ChannelEmoteCardModel) {
            return Single.just(EmoteCardState.Loaded(EmoteCardUiModel(header), model, trackingMetadata))
        }
        val channel = model.channelInfo
        // The report button exists only for logged-in users.
        val uiModel = EmoteCardUiModel(
            header = header,
            channelButton = ChannelButtonUiModel(StringResource.fromString(channel.displayName), model.isChannelLive, channel),
            reportButton = if (twitchAccountManager.isLoggedIn()) ReportButtonUiModel(model.emoteId, channel) else null
        )
        // Subscriber emotes fetch the channel's products and compute the status at the emote's
        // tier. Follower emotes take the first follow status value. Any other channel emote type
        // needs no further request.
        return when (val type = model.emoteCardType) {
            is EmoteCardType.ChannelEmoteCardType.Subscriber ->
                subscriptionProductFetcher.fetchSubscriptionProducts(channel.id, false).map { response ->
                    val status = subscriptionStatusUtil.getSubscriptionStatusForTier(type.tier, response)
                    // The tier status is also kept in the Loaded state alongside the button.
                    EmoteCardState.Loaded(uiModel.copy(subscribeButton = subscribeButton(channel, status)), model, trackingMetadata, status)
                }
            is EmoteCardType.ChannelEmoteCardType.Follower ->
                followsManager.getFollowStatusObservable(channel.name, channel.id.toString()).firstOrError().map { isFollowing ->
                    EmoteCardState.Loaded(uiModel.copy(followButton = followButton(channel, isFollowing)), model, trackingMetadata)
                }
            else -> Single.just(EmoteCardState.Loaded(uiModel, model, trackingMetadata))
        }
    }

    private fun pushLoadedOrError(state: EmoteCardState) {
        // Non-Loaded states clear loadedState, so stale follow updates are dropped.
        loadedState = state as? EmoteCardState.Loaded
        pushState(state)
    }

    /**
     * Subscriber labels take the tier number as a format argument. All other types use fixed
     * strings.
     */
    private fun emoteTypeString(type: EmoteCardType): StringResource = when (type) {
        is EmoteCardType.ChannelEmoteCardType.Subscriber ->
            StringResource.fromStringId(R.string.emote_card_subscriber_emote, type.tier.tierNumber)
        is EmoteCardType.ChannelEmoteCardType.Follower -> StringResource.fromStringId(R.string.emote_card_follower_emote)
        is EmoteCardType.ChannelEmoteCardType.Bits -> StringResource.fromStringId(R.string.emote_card_bits_emote)
        EmoteCardType.ChannelEmoteCardType.Deactivated -> StringResource.fromStringId(R.string.emote_card_deactivated_emote)
        EmoteCardType.GenericEmoteCardType.Global -> StringResource.fromStringId(R.string.emote_card_global_emote)
        is EmoteCardType.GenericEmoteCardType.Prime -> StringResource.fromStringId(R.string.emote_card_prime_emote)
        EmoteCardType.GenericEmoteCardType.Turbo -> StringResource.fromStringId(R.string.emote_card_turbo_emote)
        EmoteCardType.GenericEmoteCardType.LimitedTime -> StringResource.fromStringId(R.string.emote_card_limited_time_emote)
        EmoteCardType.GenericEmoteCardType.ChannelPoints -> StringResource.fromStringId(R.string.emote_card_channel_points_emote)
    }

    private fun subscribeButton(channel: ChannelInfo, status: SubscriptionStatusForTier): SubscribeButtonUiModel {
        // Subscribed at the tier or higher gives a selected, disabled "Subscribed" button. Not
        // subscribed but eligible gives an enabled "Subscribe". Any other status leaves the button
        // disabled and unselected.
        val subscribed = status is SubscriptionStatusForTier.SubscribedAtTierOrHigher
        val canSubscribe = status is SubscriptionStatusForTier.NotSubscribedAtTier && status.isEligibleForSubscription
        return SubscribeButtonUiModel(
            isEnabled = canSubscribe,
            isSelected = subscribed,
            text = StringResource.fromStringId(if (subscribed) R.string.subscribed else R.string.subscribe),
            channelInfo = channel
        )
    }

    /**
     * Following is disabled when logged out, and the label flips between follow and unfollow.
     */
    private fun followButton(channel: ChannelInfo, isFollowing: Boolean): FollowButtonUiModel = FollowButtonUiModel(
        isEnabled = twitchAccountManager.isLoggedIn(),
        isSelected = isFollowing,
        text = StringResource.fromStringId(if (isFollowing) R.string.unfollow else R.string.follow),
        isFollowing = isFollowing,
        channelInfo = channel
    )

    /**
     * The channel, subscribe and report taps leave the card and invoke the dismiss listener.
     * Follow and unfollow keep it open and only update the button.
     */
    private fun onViewEvent(event: EmoteCardViewDelegate.ViewEvent) {
        when (event) {
            is EmoteCardViewDelegate.ViewEvent.ChannelClicked -> {
                profileRouter.showProfile(activity, event.channelInfo, null)
                dismissListener?.invoke()
            }
            is EmoteCardViewDelegate.ViewEvent.FollowClicked ->
                followsManager.followChannel(followProperties(event.channelInfo), false)
                    .asyncSubscribe { updateFollowing(event.channelInfo, true) }
            is EmoteCardViewDelegate.ViewEvent.UnfollowClicked ->
                followsManager.unfollowChannel(followProperties(event.channelInfo))
                    .asyncSubscribe { unfollowed -> if (unfollowed) updateFollowing(event.channelInfo, false) }
            is EmoteCardViewDelegate.ViewEvent.SubscribeClicked -> {
                subscriptionRouter.showSubscriptionProductFragment(
                    activity, event.channelInfo.id, event.channelInfo.displayName, SubscriptionScreen.EMOTE_CARD
                )
                dismissListener?.invoke()
            }
            is EmoteCardViewDelegate.ViewEvent.ReportClicked -> {
                val channel = event.channelInfo
                reportDialogRouter.showReportFragment(
                    activity,
                    UserReportModel(
                        ReportContentType.EMOTE_REPORT, event.emoteId, channel.id.toString(), channel.name,
                        channel.displayName, screenName, channel.id
                    )
                )
                dismissListener?.invoke()
            }
        }
    }

    /**
     * Follow calls carry the screen name and the emote card location.
     */
    private fun followProperties(channel: ChannelInfo) =
        FollowProperties(channel.name, channel.id, channel.displayName, screenName, FollowLocation.EmoteCard)

    private fun updateFollowing(channel: ChannelInfo, isFollowing: Boolean) {
        // Without a loaded card the update is dropped. Otherwise only the follow button is
        // replaced, and the rest of the state is kept.
        val state = loadedState ?: return
        pushLoadedOrError(state.copy(emoteCardUiModel = state.emoteCardUiModel.copy(followButton = followButton(channel, isFollowing))))
    }
}
