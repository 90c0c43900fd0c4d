/*
 * Runs a channel follow button and its notification toggle: it loads a channel's follow state,
 * handles follow, unfollow and notification taps, and publishes the combined result as a status
 * stream. setInfo must be called first to choose the channel. It resets all per-channel fields,
 * looks up whether the channel is live, and fetches follow state. That state flows through
 * updateFollowAndNotificationState into stateObserver. Follow pub-sub events and stream up/down
 * events update the same shared fields while the presenter runs. Success or failure of each fetch,
 * follow and unfollow is reported to the availability tracker.
 */
package tv.twitch.android.shared.follow.button

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.Playable
import tv.twitch.android.models.getGame
import tv.twitch.android.models.base.VodModelBase
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.watchparties.WatchPartyLauncherModel
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.api.pub.follow.IFollowApi
import tv.twitch.android.shared.api.pub.notifications.INotificationsApi
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient
import tv.twitch.android.shared.stream.pubsub.model.StreamUpdatePubSubEvent
import tv.twitch.android.util.safeSubscribe

class ChannelFollowButtonPresenter @Inject constructor(
    private val activity: FragmentActivity,
    @Named("screenName") private val screenName: String,
    private val notificationsApi: INotificationsApi,
    private val followsManager: FollowsManager,
    private val dialogRouter: DialogRouter,
    private val pageViewTracker: PageViewTracker,
    private val twitchAccountManager: TwitchAccountManager,
    private val followApi: IFollowApi,
    private val loginRouter: LoginRouter,
    private val streamApi: IStreamApi,
    private val notificationsHelper: NotificationsHelper,
    private val streamUpdatePubSubClient: StreamUpdatePubSubClient,
    private val availabilityTracker: AvailabilityTracker
) : BasePresenter() {

    /**
     * Null means follow state is not known yet; while null, updateFollowAndNotificationState
     * pushes nothing and followButtonClicked does nothing.
     */
    private var isFollowing: Boolean? = null
    private var channelModel: ChannelModel? = null
    private var playerType: VideoRequestPlayerType? = null
    private var playable: Playable? = null
    /**
     * Null until the stream lookup or a stream pub-sub event answers; generateFollowProperties
     * then reports no channelState unless the playable is hosted.
     */
    private var channelLive: Boolean? = null
    private var location: FollowLocation = FollowLocation.Unknown
    private var channelNotificationsOn = false
    private var canFollow = false
    /**
     * Read once in init and never refreshed, even after the enable-notifications dialog is shown.
     */
    private val systemNotificationsEnabled: Boolean
    private val stateObserver = StateObserver<FollowAndNotificationStatus>()
    /**
     * Replaced whenever stream updates are reconnected, and disposed explicitly in setInfo when
     * the channel changes.
     */
    private var streamUpdatesDisposable: Disposable? by AutoDisposeProperty(DisposeOn.INACTIVE)

    /**
     * Value pushed to observers; notificationsOn is true only when five separate conditions all
     * hold (see updateFollowAndNotificationState).
     */
    data class FollowAndNotificationStatus(
        val following: Boolean,
        val notificationsOn: Boolean,
        val isEnableFollowButton: Boolean
    )

    init {
        systemNotificationsEnabled = notificationsHelper.getSystemNotificationsEnabled()

        // On every activation the stream subscription is reopened for the current channel, and the
        // last known state is pushed again if follow state is loaded.
        directSubscribe(onActiveObserver()) { isActive ->
            if (isActive) {
                channelModel?.let { channel ->
                    connectToStreamUpdates(channel.id.toString())
                }
                updateFollowAndNotificationState()
            }
        }

        // Follow changes made elsewhere apply only when the event's channel id matches the current
        // channel, compared as strings; canFollow and notification flags are left as they are.
        directSubscribe(followsManager.getFollowPubSubEvents()) { event ->
            channelModel?.let { channel ->
                if (event.channelId == channel.id.toString()) {
                    isFollowing = event.isFollowing
                    updateFollowAndNotificationState()
                }
            }
        }
    }

    fun isFollowing(): Boolean? = isFollowing

    fun stateObserver(): Flowable<FollowAndNotificationStatus> = stateObserver.stateObserver()

    fun setInfo(
        channelModel: ChannelModel?,
        location: FollowLocation,
        playable: Playable? = null,
        playerType: VideoRequestPlayerType? = null
    ) {
        // Passing the same non-null channel again keeps its loaded state and subscriptions, so a
        // new location, playable or playerType for it is ignored. Passing null always resets.
        if (channelModel != null && this.channelModel != null && channelModel.id == this.channelModel?.id) {
            return
        }
        this.channelModel = channelModel
        this.isFollowing = null
        this.channelNotificationsOn = false
        this.canFollow = false
        this.location = location
        this.playable = playable
        this.playerType = playerType
        this.channelLive = null
        // Stops events from the previous channel's stream from changing channelLive for the new
        // one.
        streamUpdatesDisposable?.dispose()

        // No follow state is loaded for a missing channel or for the user's own channel
        if (channelModel?.name == twitchAccountManager.getUsername() || channelModel == null) {
            return
        }

        // While inactive, the activation observer in init opens the subscription later.
        if (isActive()) {
            connectToStreamUpdates(channelModel.id.toString())
        }

        // Any successful stream lookup counts as live and any error as offline; later
        // StreamUp/StreamDown events override this.
        asyncSubscribe(
            streamApi.getStream(channelModel.id),
            onSuccess = { channelLive = true },
            onError = { channelLive = false }
        )

        // Follow state is fetched by channel name, while the stream and notification calls use the
        // id.
        asyncSubscribe(
            followApi.getChannelFollowState(channelModel.name),
            { response ->
                isFollowing = response.isFollowing
                channelNotificationsOn = response.notificationsEnabled
                canFollow = response.canFollow
                updateFollowAndNotificationState()

                availabilityTracker.trackAvailability(AvailabilityComponent.FollowButton, Availability.Available)
            },
            { throwable ->
                availabilityTracker.trackAvailability(
                    AvailabilityComponent.FollowButton,
                    Availability.Unavailable("Error fetching follow state: ${throwable.message}")
                )
            }
        )
    }

    /**
     * A tap meant to follow logs "follow_button", one meant to unfollow logs "unfollow_button";
     * the cell name is null when no channel is set.
     */
    private fun trackUiInteraction(isFollow: Boolean) {
        val itemName = if (isFollow) FOLLOW_BUTTON_ITEM else UNFOLLOW_BUTTON_ITEM

        val cellName = channelModel?.name

        pageViewTracker.uiInteraction(
            UiInteractionEvent.Builder()
                .setInteractionType("tap")
                .setScreenName(screenName)
                .setItemName(itemName)
                .setCellName(cellName)
                .build()
        )
    }

    /**
     * Does nothing without a channel or before follow state loads. Logged-out users get a login
     * prompt carrying the stream name and the Stream destination ordinal. When not following, it
     * sends a follow request. When following with showConfirmDialog true, only the dialog's
     * positive button unfollows; with false, it unfollows at once.
     */
    fun followButtonClicked(showConfirmDialog: Boolean = true) {
        channelModel?.let { channel ->
            if (!twitchAccountManager.isLoggedIn()) {
                val bundle = Bundle()
                bundle.putString(Companion.STREAM_NAME_KEY, channel.name)
                bundle.putInt(DESTINATION_ORDINAL_KEY, Destinations.Stream.ordinal)

                loginRouter.showLoginPromptDialog(
                    activity,
                    LoginSource.ChannelFollowButton,
                    bundle
                )
                return
            }

            isFollowing?.let { isFollowing ->
                trackUiInteraction(!isFollowing)
                if (!isFollowing) {
                    // The result carries the channel's notification flag; isFollowing changes only
                    // on success, so on error no new state is pushed.
                    asyncSubscribe(
                        followsManager.followChannelOrShowErrorToast(generateFollowProperties(channel), true),
                        { notificationsOn ->
                            channelNotificationsOn = notificationsOn
                            this.isFollowing = true
                            updateFollowAndNotificationState()

                            availabilityTracker.trackAvailability(AvailabilityComponent.FollowButton, Availability.Available)
                        },
                        { throwable ->
                            availabilityTracker.trackAvailability(
                                AvailabilityComponent.FollowButton,
                                Availability.Unavailable("Error following: ${throwable.message}")
                            )
                        }

                    )
                } else if (showConfirmDialog) {
                    dialogRouter.showAlertDialog(
                        activity = activity,
                        cancelable = true,
                        message = activity.getString(
                            R.string.confirm_unfollow_text,
                            channel.internationalDisplayName(activity)
                        ),
                        positiveButtonLabel = activity.resources.getString(R.string.yes_prompt),
                        negativeButtonLabel = activity.resources.getString(R.string.no_prompt),
                        onPositiveButtonClickListener = { _, _ ->
                            unfollowChannel(channel)
                        }
                    )
                } else {
                    unfollowChannel(channel)
                }
            }
        }
    }

    /**
     * Flips the current channelNotificationsOn and stores whatever value the server returns. The
     * request is still sent after the enable-notifications dialog appears, and follow state is not
     * checked first.
     */
    fun notificationButtonClicked() {
        if (!twitchAccountManager.isLoggedIn()) {
            loginRouter.showLoginPromptDialog(
                activity,
                LoginSource.EnableNotificationsButton
            )
            return
        }

        // if push notifications are disabled, show the dialog to enable them
        if (notificationsHelper.showDialogIfNotificationsDisabled()) {
            // Pushes state again when the dialog was shown; systemNotificationsEnabled is not
            // re-read, so notificationsOn is computed as before.
            updateFollowAndNotificationState()
        }

        channelModel?.let { channel ->
            asyncSubscribe(
                notificationsApi.setChannelNotificationStatus(channel.id.toString(), !channelNotificationsOn)
            ) { updateState ->
                channelNotificationsOn = updateState
                updateFollowAndNotificationState()
            }
        }
    }

    /**
     * Clears only isFollowing; channelNotificationsOn stays as it was, but the pushed
     * notificationsOn becomes false because following is part of its condition.
     */
    private fun unfollowChannel(channel: ChannelModel) {
        asyncSubscribe(
            followsManager.unfollowChannel(generateFollowProperties(channel)),
            {
                isFollowing = false
                updateFollowAndNotificationState()

                availabilityTracker.trackAvailability(AvailabilityComponent.FollowButton, Availability.Available)
            },
            { throwable ->
                availabilityTracker.trackAvailability(
                    AvailabilityComponent.FollowButton,
                    Availability.Unavailable("Error unfollowing: ${throwable.message}")
                )
            }
        )
    }

    /**
     * Only StreamUp and StreamDown events change channelLive; every other event type is ignored.
     */
    private fun connectToStreamUpdates(channel: String) {
        streamUpdatesDisposable = channel.let {
            streamUpdatePubSubClient.streamUpdates(it).safeSubscribe { event ->
                when (event) {
                    is StreamUpdatePubSubEvent.StreamUpEvent -> {
                        channelLive = true
                    }
                    is StreamUpdatePubSubEvent.StreamDownEvent -> {
                        channelLive = false
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Pushes nothing while follow state is unknown. Example: following, account push on, channel
     * notifications on, system notifications on and canFollow true give notificationsOn true; any
     * one false gives false. The button stays enabled for logged-out users even when canFollow is
     * false, so a tap still reaches the login prompt.
     */
    private fun updateFollowAndNotificationState() {
        isFollowing?.let { isFollowing ->
            val notificationsOn = this.isFollowing == true
                && twitchAccountManager.getPushNotificationsEnabled()
                && channelNotificationsOn
                && systemNotificationsEnabled
                && canFollow
            val isEnabledFollowButton = canFollow || !twitchAccountManager.isLoggedIn()

            stateObserver.pushState(FollowAndNotificationStatus(isFollowing, notificationsOn, isEnabledFollowButton))
        }
    }

    private fun generateFollowProperties(channelModel: ChannelModel): FollowProperties {
        // Branches are checked in order and the first matching type wins; with no playable the
        // content type is null.
        val followContentType = when (playable) {
            is ClipModel -> "clip"
            is VodModelBase -> "vod"
            is StreamModelBase -> "live"
            is WatchPartyLauncherModel -> "watch_party"
            else -> null
        }

        // A hosted playable reports "hosting" whatever channelLive says; otherwise live status
        // decides, and unknown status gives null.
        val contentStatus = when {
            playable is HostedStreamModel -> "hosting"
            channelLive == true -> "live"
            channelLive == false -> "offline"
            else -> null
        }

        // Host fields are filled only for a HostedStreamModel and vod fields only for a
        // VodModelBase; every other playable leaves them null.
        return FollowProperties(
            channelName = channelModel.name,
            channelId = channelModel.id,
            channelGame = playable?.getGame(),
            displayName = channelModel.displayName,
            followCount = channelModel.followers,
            hostChannelId = (playable as? HostedStreamModel)?.targetId?.toString(),
            hostChannelName = (playable as? HostedStreamModel)?.targetChannelName,
            isPartner = channelModel.isPartner,
            source = location,
            player = playerType?.toString(),
            screenName = screenName,
            vodId = (playable as? VodModelBase)?.id,
            vodType = (playable as? VodModelBase)?.type?.toTrackingString(),
            contentType = followContentType,
            channelState = contentStatus
        )
    }

    /**
     * The first two keys label the login prompt bundle; the item names are the analytics values
     * chosen in trackUiInteraction.
     */
    companion object {
        private const val STREAM_NAME_KEY = "streamName"
        private const val DESTINATION_ORDINAL_KEY = "destinationOrdinal"
        private const val FOLLOW_BUTTON_ITEM = "follow_button"
        private const val UNFOLLOW_BUTTON_ITEM = "unfollow_button"
    }
}
