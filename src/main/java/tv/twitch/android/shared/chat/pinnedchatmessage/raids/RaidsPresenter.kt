/*
 * Drives the pinned raid banner in chat for the channel the chat connection reports. It subscribes
 * to that channel's raid pub-sub events and turns Start, Update, Go and Cancel events into shared
 * state: the current raid status, the viewer's participation state and the per-raid prompt flags.
 * The event handlers, the banner's tap listener and the join, leave and cancel API calls all read
 * and change this state. maybeUpdateRaidsPinnedMessage renders it into a banner that is pushed as
 * a community highlight. When the raid goes, the target stream is fetched and the theatre router
 * moves the viewer there. Leaving the channel first leaves any joined raid, then clears the raid
 * and ends the event subscription.
 */
package tv.twitch.android.shared.chat.pinnedchatmessage.raids

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.Theatre
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.chat.CancelRaidStatus
import tv.twitch.android.models.player.isMiniPlayerMode
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.provider.chat.IRaidsApi
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.chat.events.ChatChannelUpdateEvents
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.pinnedchatmessage.PinnedChatMessageViewDelegateFactory
import tv.twitch.android.shared.community.highlights.CommunityHighlightState
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdate
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightViewModel
import tv.twitch.android.shared.raids.PinnedRaidsViewDelegate
import tv.twitch.android.shared.raids.RaidsTracker
import tv.twitch.android.shared.raids.pubsub.RaidEvent
import tv.twitch.android.shared.raids.pubsub.RaidEventInfo
import tv.twitch.android.shared.raids.pubsub.RaidsPubSubClient
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.util.Logger
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.util.ToastUtil
import tv.twitch.chat.ChatUserInfo

/**
 * Created by injection with the activity used for routing and strings. Raid events are only
 * subscribed when the injected RaidsEnabled flag is true.
 */
class RaidsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    @Named("RaidsEnabled") private val shouldShowRaidPrompt: Boolean,
    chatConnectionController: ChatConnectionController,
    private val streamApi: IStreamApi,
    private val toastUtil: ToastUtil,
    private val viewDelegateFactory: PinnedChatMessageViewDelegateFactory,
    private val raidsTracker: RaidsTracker,
    private val raidsAdPolicy: RaidsAdPolicy,
    private val theatreRouter: TheatreRouter,
    private val raidsApi: IRaidsApi,
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    private val raidsPubSubClient: RaidsPubSubClient,
    private val playerModeProvider: PlayerModeProvider
) : BasePresenter() {

    companion object {
        /**
         * JOINING and LEAVING are set as soon as a join or leave request starts, and are replaced
         * when the request completes or fails. While either is set, no new join or leave starts.
         */
        enum class RaidParticipationState {
            NOT_JOINED,
            JOINING,
            LEAVING,
            JOINED
        }
    }

    /**
     * Notifies listeners about raid lifecycle events.
     */
    interface RaidsListener {
        fun onRaidStarted()
        fun onRaidedChannelStreamFetchError()
    }

    /**
     * When true, going inactive leaves any joined raid and clears the raid state, not only the
     * countdown, and going active again listens for the channel's raid events anew.
     */
    var disconnectOnInactive = false

    /**
     * Created on first use, which can be in onInactive or clearCurrentRaid before any raid has
     * been shown.
     */
    private val raidsPinnedMessageViewDelegate: PinnedRaidsViewDelegate by lazy {
        viewDelegateFactory.createRaidsMessage()
    }

    /**
     * Timer for the delayed jump to the raided stream. onInactive disposes it so a pending jump
     * does not fire after the presenter goes inactive.
     */
    private var raidJitterDisposable: Disposable? = null
    private var channel: ChannelInfo? = null
    /**
     * Latest event info for this channel's raid, or null when there is no raid. Every event
     * handler overwrites it, and clearCurrentRaid sets it back to null.
     */
    private var raidStatus: RaidEventInfo? = null

    private var viewerInfo: ChatUserInfo? = null
    private var raidParticipationState = RaidParticipationState.NOT_JOINED
    /**
     * Set while a goRaid request is subscribed, so repeated Raid Now taps send only one request.
     */
    private var raidNowInFlight = false
    /**
     * False until the banner is first bound for the current raid. It also decides whether a Go
     * event navigates at all.
     */
    private var hasDisplayedRaidPrompt = false
    /**
     * Limits auto-join to one attempt per raid. It is reset only by clearCurrentRaid.
     */
    private var hasAttemptedAutoJoin = false
    /**
     * Passed to the banner as its landscape flag.
     */
    private var isCompactHighlight: Boolean = false

    private val raidListeners = mutableSetOf<RaidsListener>()

    // Id of the raid this user asked to cancel; start and update events for it are ignored.
    private var cancelledRaidId: String? = null

    /**
     * Raid pub-sub subscription for the current channel. onActive checks whether it is disposed to
     * tell whether a disconnect ended it.
     */
    private var raidPubSubDisposable: Disposable? by AutoDisposeProperty()

    init {
        // The first broadcaster info binds the channel directly. A different channel first
        // disconnects, which may leave the old raid, and binds in the callback so the old
        // subscription is disposed before the new one starts. Repeats of the same channel do
        // nothing.
        asyncSubscribe(chatConnectionController.observeBroadcasterInfo(), onNext = { channelEvent ->
            if (channel == null) {
                setModelAndListenForRaidEvents(channelEvent.channelInfo)
            } else if (channel != null && channelEvent.channelInfo != channel) {
                disconnect {
                    setModelAndListenForRaidEvents(channelEvent.channelInfo)
                }
            }
        })

        // Keeps the viewer's identity current, which isRaidCreator compares against the raid's
        // creator id.
        asyncSubscribe(
            chatConnectionController.observeChannelUpdates()
                .ofType(ChatChannelUpdateEvents.ViewerInfoUpdatedEvent::class.java),
            onNext = { setViewerInfo(it.userInfo) })

        // Each highlight state change re-renders the banner so its compact layout follows the
        // highlight.
        directSubscribe(communityHighlightUpdater.highlightStateObserver(), onNext = {
            isCompactHighlight = it == CommunityHighlightState.Compact
            maybeUpdateRaidsPinnedMessage()
        })
    }

    fun setViewerInfo(viewerInfo: ChatUserInfo?) {
        this.viewerInfo = viewerInfo
    }

    /**
     * The creator gets a cancel action on the banner instead of join or leave, and is never
     * auto-joined.
     */
    private fun isRaidCreator(): Boolean {
        return raidStatus?.creatorUserId == viewerInfo?.userId
    }

    /**
     * JOINING counts as in the raid, so the banner shows the joined role and a disconnect leaves
     * the raid even before the join has completed.
     */
    private fun isInRaid(): Boolean {
        return raidParticipationState == RaidParticipationState.JOINING ||
                raidParticipationState == RaidParticipationState.JOINED
    }

    private fun isRaidActionPending(): Boolean {
        return raidParticipationState == RaidParticipationState.JOINING ||
                raidParticipationState == RaidParticipationState.LEAVING
    }

    /**
     * Events for other channels are ignored. Unlike start and update, this is not filtered by
     * cancelledRaidId.
     */
    private fun raidFired(raidStatus: RaidEventInfo) {
        channel?.let {
            if (raidStatus.sourceChannelId == it.id) {
                this.raidStatus = raidStatus

                completeRaid()
            }
        }
    }

    /**
     * The creator is marked JOINED at once, since they take part in their own raid. Listeners are
     * told only after the banner update and any auto-join.
     */
    private fun raidStarted(raidStatus: RaidEventInfo) {
        channel?.let {
            if (raidStatus.sourceChannelId == it.id &&
                raidStatus.raidId != cancelledRaidId
            ) {
                this.raidStatus = raidStatus
                if (isRaidCreator()) {
                    raidParticipationState = RaidParticipationState.JOINED
                }
                maybeUpdateBannerAndAutoJoinRaid()
                raidListeners.forEach {
                    it.onRaidStarted()
                }
            }
        }
    }

    /**
     * Same filtering as raidStarted. It refreshes counts and role on the banner without notifying
     * listeners.
     */
    private fun raidUpdated(raidStatus: RaidEventInfo) {
        channel?.let {
            if (raidStatus.sourceChannelId == it.id &&
                raidStatus.raidId != cancelledRaidId
            ) {
                this.raidStatus = raidStatus
                if (isRaidCreator()) {
                    raidParticipationState = RaidParticipationState.JOINED
                }
                maybeUpdateBannerAndAutoJoinRaid()
            }
        }
    }

    /**
     * The status is stored and then cleared straight away, so raidStatus is null once this
     * returns.
     */
    private fun raidCancelled(raidStatus: RaidEventInfo) {
        channel?.let {
            if (raidStatus.sourceChannelId == it.id) {
                this.raidStatus = raidStatus

                clearCurrentRaid()
            }
        }
    }

    /**
     * The channel is stored even when raid events stay off, so the channel comparisons in the init
     * block and completeRaid still work.
     */
    internal fun setModelAndListenForRaidEvents(channel: ChannelInfo) {
        this.channel = channel

        // Only subscribe to raid events when the raid prompt is enabled
        if (shouldShowRaidPrompt) {
            // Maps each pub-sub event type to its handler. Any other event type is dropped.
            raidPubSubDisposable = raidsPubSubClient.subscribeToRaidEvents(channel.id.toString())
                .async()
                .subscribe { event ->
                    if (event is RaidEvent.Start) {
                        raidStarted(event.raidEventInfo)
                    } else if (event is RaidEvent.Update) {
                        raidUpdated(event.raidEventInfo)
                    } else if (event is RaidEvent.Go) {
                        raidFired(event.raidEventInfo)
                    } else if (event is RaidEvent.Cancel) {
                        raidCancelled(event.raidEventInfo)
                    }
                }
        }
    }

    override fun onActive() {
        super.onActive()
        // A disconnect on inactive ended the raid events' subscription, so it starts again for the
        // channel; the first activation keeps the one the channel's bind made.
        if (disconnectOnInactive && raidPubSubDisposable?.isDisposed == true) {
            channel?.let { setModelAndListenForRaidEvents(it) }
        }
    }

    /**
     * The countdown reset and the timer disposal happen whether or not disconnectOnInactive is
     * set, so a pending jump to the raided stream is abandoned.
     */
    override fun onInactive() {
        super.onInactive()
        if (disconnectOnInactive) {
            disconnect()
        }
        raidsPinnedMessageViewDelegate.resetRaidCountdown()
        raidJitterDisposable?.dispose()
    }

    /**
     * Disconnects and clears listeners when the presenter is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disconnect()
        raidListeners.clear()
    }

    fun addRaidListener(listener: RaidsListener) {
        raidListeners.add(listener)
    }

    /**
     * When in a raid, this moves to LEAVING and sends the leave request. The state reset, leave
     * tracking and completion callback then run from that subscription's handler, not
     * synchronously. When not in a raid, cleanup and the callback run at once.
     */
    private fun disconnect(disconnectCompleted: (() -> Unit)? = null) {
        if (isInRaid()) {
            NullableUtils.ifNotNull(raidStatus) { nullRaid ->
                raidParticipationState = RaidParticipationState.LEAVING
                val leaveRaidRxCompletable = raidsApi.leaveRaid(nullRaid.raidId)

                asyncSubscribe(leaveRaidRxCompletable) {
                    raidParticipationState = RaidParticipationState.NOT_JOINED
                    raidsTracker.raidPromptLeave(nullRaid)
                    onDisconnectCompleted(disconnectCompleted)
                }
            }
        } else {
            onDisconnectCompleted(disconnectCompleted)
        }
    }

    /**
     * Shared cleanup for both branches of disconnect.
     */
    internal fun onDisconnectCompleted(disconnectCompleted: (() -> Unit)?) {
        clearCurrentRaid()
        // Disposed before the callback, which may subscribe to the next channel's raid events.
        raidPubSubDisposable?.dispose()
        if (disconnectCompleted != null) {
            disconnectCompleted()
        }
    }

    /**
     * Does nothing while inactive or without a raid. The count shown is optimistic: with
     * numUsersInRaid 10, JOINING shows 11 and LEAVING shows 9, before the server's next update
     * arrives.
     */
    private fun maybeUpdateRaidsPinnedMessage() {
        if (!isActive()) return

        raidStatus?.let { raidStatus ->
            val raidListCountText = when (raidParticipationState) {
                RaidParticipationState.JOINED -> raidStatus.numUsersInRaid
                RaidParticipationState.JOINING -> raidStatus.numUsersInRaid + 1
                RaidParticipationState.LEAVING -> raidStatus.numUsersInRaid - 1
                else -> raidStatus.numUsersInRaid
            }

            // Creator is checked first, so a creator whose state is JOINED still gets the cancel
            // role.
            val raidRole = when {
                isRaidCreator() -> PinnedRaidsViewDelegate.RAID_ROLE.CREATOR
                isInRaid() -> PinnedRaidsViewDelegate.RAID_ROLE.VIEWER_JOINED
                else -> PinnedRaidsViewDelegate.RAID_ROLE.VIEWER_NOT_JOINED
            }

            // The first render binds the banner, pushes it as a highlight and logs one impression.
            // Later renders only update text, role and the pending flag that disables actions.
            if (!hasDisplayedRaidPrompt) {
                raidsPinnedMessageViewDelegate.bindContent(
                    raidStatus.targetUserProfileImageUrl,
                    raidListCountText,
                    raidStatus.targetUserDisplayName,
                    raidsListener,
                    raidRole,
                    isLandscape = isCompactHighlight
                )

                maybeSendPinnedMessage(raidStatus)
                raidsTracker.raidPromptImpression(raidStatus)
                hasDisplayedRaidPrompt = true
            } else {
                raidsPinnedMessageViewDelegate.updateContent(
                    raidListCountText,
                    raidStatus.targetUserDisplayName,
                    raidRole,
                    isLandscape = isCompactHighlight,
                    isRaidActionPending()
                )
            }
        }
    }

    /**
     * The action icon cancels for the creator, leaves for a participant and joins otherwise.
     */
    private val raidsListener = object : PinnedRaidsViewDelegate.Listener {
        override fun onActionIconTapped() {
            if (isRaidCreator()) {
                cancelRaid()
            } else if (isInRaid()) {
                leaveRaid()
            } else {
                joinRaid()
            }
        }

        // The flag is set on subscribe and cleared in doFinally, so it resets after success and
        // after error. An error shows a network toast.
        override fun onRaidNow() {
            if (raidNowInFlight) return

            raidStatus?.let { status ->
                asyncSubscribe(raidsApi.goRaid(status.sourceChannelId.toString())
                    .doOnSubscribe {
                        raidNowInFlight = true
                    }.doFinally {
                        raidNowInFlight = false
                    }, onSuccess = {
                        raidsTracker.raidPromptNow(status)
                    }) {
                    toastUtil.showToast(activity.getString(R.string.network_error))
                }
            }
        }

        // Only requests the toggle. The new state comes back through highlightStateObserver, which
        // re-renders the banner.
        override fun onBannerTap() {
            communityHighlightUpdater.pushEvent(CommunityHighlightUpdate.ToggleCompact)
        }
    }

    /**
     * The highlight is keyed by raid id with type Raid. maybeRemovePinnedMessage removes it by
     * type alone.
     */
    private fun maybeSendPinnedMessage(raidStatus: RaidEventInfo) {
        communityHighlightUpdater.pushEvent(
            CommunityHighlightUpdate.AddCommunityHighlight(
                CommunityHighlightViewModel(
                    raidStatus.raidId,
                    CommunityHighlightType.Raid,
                    raidsPinnedMessageViewDelegate
                )
            )
        )
    }

    /**
     * Ignored while another join or leave is pending. The banner shows JOINING before the request
     * is sent, and a failure reverts to NOT_JOINED with an error toast.
     */
    private fun joinRaid() {
        if (!isRaidActionPending()) {
            raidParticipationState = RaidParticipationState.JOINING
            maybeUpdateRaidsPinnedMessage()

            raidStatus?.let {
                asyncSubscribe(raidsApi.joinRaid(it.raidId), onComplete = {
                    raidParticipationState = RaidParticipationState.JOINED
                    raidsTracker.raidPromptJoin(it)
                }) {
                    toastUtil.showToast(R.string.raids_join_error_message)
                    raidParticipationState = RaidParticipationState.NOT_JOINED
                }
            }
        }
    }

    /**
     * Mirrors joinRaid. The banner shows LEAVING at once, and a failure restores JOINED with an
     * error toast.
     */
    private fun leaveRaid() {
        if (!isRaidActionPending()) {
            raidParticipationState = RaidParticipationState.LEAVING
            maybeUpdateRaidsPinnedMessage()

            raidStatus?.let {
                asyncSubscribe(raidsApi.leaveRaid(it.raidId), onComplete = {
                    raidParticipationState = RaidParticipationState.NOT_JOINED
                    raidsTracker.raidPromptLeave(it)
                }) {
                    toastUtil.showToast(R.string.raids_leave_error_message)
                    raidParticipationState = RaidParticipationState.JOINED
                }
            }
        }
    }

    /**
     * cancelledRaidId is set before the request, so start and update events that arrive while it
     * is in flight are ignored. It is cleared on any result other than SUCCESS, or on error, so
     * later events show the raid again. The banner itself is removed only when the Cancel event
     * arrives.
     */
    private fun cancelRaid() {
        raidStatus?.let { status ->
            raidsTracker.raidPromptCancel(status)

            cancelledRaidId = status.raidId

            asyncSubscribe(raidsApi.cancelRaid(status.sourceChannelId.toString()), onSuccess = {
                if (it != CancelRaidStatus.SUCCESS) {
                    toastUtil.showToast(R.string.raids_cancel_error_message)
                    cancelledRaidId = null
                }
            }) {
                toastUtil.showToast(R.string.raids_cancel_error_message)
                cancelledRaidId = null
            }
        }
    }

    /**
     * A raid whose banner was never shown is only cleared, with no navigation. The original
     * channel id is captured so that a channel change during the stream fetch suppresses both
     * navigation and the error report.
     */
    private fun completeRaid() {
        if (!hasDisplayedRaidPrompt) {
            clearCurrentRaid()
            return
        }
        NullableUtils.ifNotNull(raidStatus, channel) { status, nullChannel ->
            val originalChannelId = nullChannel.id
            autoDispose(
                streamApi.getStream(status.targetChannelId)
                    .async()
                    .subscribe({ targetStreamModel ->
                        channel?.let {
                            if (originalChannelId == it.id) {
                                // Track the raided channel ID for the ad policy
                                raidsAdPolicy.setRaidedChannelId(status.targetChannelId)
                                transitionToNewStream(targetStreamModel, it)
                            }
                        }
                        // Runs after the transition has read raidStatus and the participation
                        // state, then resets them.
                        clearCurrentRaid()
                    }, { throwable ->
                        clearCurrentRaid()
                        channel?.let {
                            if (originalChannelId == it.id) {
                                Logger.e("Unable to navigate to raided channel", throwable)
                                raidListeners.forEach {
                                    it.onRaidedChannelStreamFetchError()
                                }
                            }
                        }

                    })
            )
        }
    }

    /**
     * isInRaid is read here, before completeRaid clears the state. Participants jump after
     * transitionJitterSeconds, and a non-positive value means no delay. Non-participants are sent
     * at once as a hosted stream that wraps the current channel.
     */
    private fun transitionToNewStream(targetStreamModel: StreamModel, channel: ChannelInfo) {
        raidStatus?.let { raidStatus ->
            // Jitter navigation to the new stream when taking part in the raid.
            if (isInRaid()) {
                raidsTracker.raidPromptExecute(raidStatus)

                raidJitterDisposable =
                    Observable.timer(raidStatus.transitionJitterSeconds.toLong().takeIf { it > 0 }
                        ?: 0, TimeUnit.SECONDS).async().safeSubscribe {
                        theatreRouter.show(
                            activity,
                            targetStreamModel,
                            Bundle().apply {
                                // Tells the theatre which raid brought the viewer.
                                putString("RaidId", raidStatus.raidId)
                            },
                            tag = Theatre.Raid
                        )
                    }.also { addDisposable(it) }
            } else {
                val hostedStreamModel =
                    HostedStreamModel(channel, targetStreamModel)
                theatreRouter.show(
                    activity,
                    model = hostedStreamModel,
                    tag = Theatre.Raid
                )
            }
        }
    }

    /**
     * Resets every per-raid flag, so the next raid binds a fresh banner and may auto-join again.
     * cancelledRaidId is not reset here, so events for that raid stay ignored.
     */
    private fun clearCurrentRaid() {
        maybeRemovePinnedMessage()
        raidParticipationState = RaidParticipationState.NOT_JOINED
        raidStatus = null
        hasDisplayedRaidPrompt = false
        hasAttemptedAutoJoin = false
        raidsPinnedMessageViewDelegate.resetRaidCountdown()
    }

    private fun maybeRemovePinnedMessage() {
        communityHighlightUpdater.pushEvent(CommunityHighlightUpdate.RemoveCommunityHighlight(
            CommunityHighlightType.Raid
        ))
    }

    /**
     * Auto-joins once per raid, and only for a viewer who is not the creator, not in mini player
     * mode and not already joining or joined. The banner is rendered in every case, even if
     * joinRaid has just rendered it.
     */
    private fun maybeUpdateBannerAndAutoJoinRaid() {
        if (!hasAttemptedAutoJoin &&
            !isRaidCreator() &&
            !playerModeProvider.getActivePlayerMode().isMiniPlayerMode() &&
            raidParticipationState != RaidParticipationState.JOINING &&
            raidParticipationState != RaidParticipationState.JOINED
        ) {
            hasAttemptedAutoJoin = true
            joinRaid()
        }
        maybeUpdateRaidsPinnedMessage()
    }
}
