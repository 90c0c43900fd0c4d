/*
 * ClipfinityStateUpdater builds the page state from update events this presenter pushes: a first
 * load at creation, then playback, overlay, chat, follow and subscribe changes. The follow and
 * subscribe sub-presenters feed their own states in through subscriptions. Their button taps go
 * back to them or to the subscription router. Becoming active starts the player and a progress
 * report to the shared progress updater; becoming inactive pauses the player and ends that report.
 * The chat choice is saved in the shared preferences, so each page starts with the last one.
 */
package tv.twitch.android.feature.clipfinity.item

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.feature.clipfinity.pager.ClipfinityPageEventDispatcher
import tv.twitch.android.feature.clipfinity.preference.ClipfinitySharedPreferences
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarState
import tv.twitch.android.feature.clipfinity.progressbar.ClipfinityProgressBarUpdater
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipQuality
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.subscriptions.toSubscriptionChannelModel
import tv.twitch.android.routing.routers.SubscriptionRouter
import tv.twitch.android.shared.follow.button.ChannelFollowButtonPresenter
import tv.twitch.android.shared.follow.button.FollowLocation
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.presenters.ClipPlayerPresenter
import tv.twitch.android.shared.preferences.AppSettingsManager
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter
import tv.twitch.android.shared.subscriptions.pub.button.ISubscribeButtonPresenter.ButtonState

/**
 * One page of the clip feed: plays its clip on a loop while the page is on screen, reports the
 * playback progress to the feed's progress bar, toggles the overlay, metadata and chat, and hands
 * share, avatar and keep-watching taps to the pager. It shows the clip channel's follow state (with
 * notifications) and subscription state, and follows, toggles notifications or opens the
 * subscription on their taps, as the channel's profile card does.
 */
class ClipfinityPresenter @Inject constructor(
    private val model: ClipModel,
    private val clipPlayerPresenter: ClipPlayerPresenter,
    private val stateUpdater: ClipfinityStateUpdater,
    private val preferences: ClipfinitySharedPreferences,
    private val pageEventDispatcher: ClipfinityPageEventDispatcher,
    private val progressBarUpdater: ClipfinityProgressBarUpdater,
    private val appSettingsManager: AppSettingsManager,
    private val activity: FragmentActivity,
    private val channelFollowButtonPresenter: ChannelFollowButtonPresenter,
    private val subscribeButtonPresenter: SubscribeButtonPresenter,
    private val subscriptionRouter: SubscriptionRouter
) : RxPresenter<ClipfinityViewDelegate.State, ClipfinityViewDelegate>() {

    /**
     * Holds what setPlaying last asked for, so a play/pause tap can invert it.
     */
    private var isPlaying = false
    /**
     * Built once from the clip's broadcaster fields; a missing name or display name becomes an
     * empty string.
     */
    private val channel = ChannelModel(
        id = model.broadcasterId,
        name = model.broadcasterName ?: "",
        displayName = model.broadcasterDisplayName ?: "",
        isPartner = model.broadcasterIsPartner
    )

    init {
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
        // The player, follow and subscribe presenters get this presenter's lifecycle events as
        // well.
        registerSubPresentersForLifecycleEvents(clipPlayerPresenter, channelFollowButtonPresenter, subscribeButtonPresenter)
        // Each page starts with the overlay and metadata hidden and the chat as last saved.
        stateUpdater.pushStateUpdate(
            ClipfinityUpdateEvent.FirstLoad(
                clipModel = model,
                chatVisibility = preferences.isChatVisible,
                overlayVisibility = false,
                metadataVisibility = false
            )
        )
        // The follow presenter is given the channel, location and clip before its state is
        // subscribed to below.
        channelFollowButtonPresenter.setInfo(channel, FollowLocation.Clipfinity, model, VideoRequestPlayerType.CLIP)
        subscribeButtonPresenter.bind(channel.id)
        // Only the following and notification flags of the follow state reach the page state.
        directSubscribe(channelFollowButtonPresenter.stateObserver()) {
            stateUpdater.pushStateUpdate(ClipfinityUpdateEvent.FollowStatusUpdated(it.following, it.notificationsOn))
        }
        // As the subscribe button shows itself: not for an ineligible channel or a failed fetch.
        directSubscribe(subscribeButtonPresenter.stateObserver()) {
            // Each button state becomes two values: a subscribed flag and a flag for whether the
            // button shows.
            stateUpdater.pushStateUpdate(
                ClipfinityUpdateEvent.SubscribeStateUpdated(it.isSubscribed(), it != ButtonState.Ineligible && it != ButtonState.Error)
            )
        }
    }

    override fun attach(viewDelegate: ClipfinityViewDelegate) {
        super.attach(viewDelegate)
        // The player view is attached, and looping is set, on each attach.
        clipPlayerPresenter.attachViewDelegate(viewDelegate.playerViewDelegate)
        clipPlayerPresenter.setLoopPlayback(true)
        // VIEW_DETACHED ends this subscription when the view goes away, so a later attach does not
        // add a second handler.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is ClipfinityViewDelegate.Event.TogglePlayPause -> setPlaying(!isPlaying)
                is ClipfinityViewDelegate.Event.InfoClicked ->
                    stateUpdater.pushStateUpdate(ClipfinityUpdateEvent.InfoClickEvent)
                is ClipfinityViewDelegate.Event.ToggleChatClicked -> {
                    // event.isVisible is the chat's current visibility, so both the saved
                    // preference and the new state take its inverse. For example, a tap while chat
                    // shows stores false and hides the chat.
                    preferences.isChatVisible = !event.isVisible
                    stateUpdater.pushStateUpdate(ClipfinityUpdateEvent.ChatVisibilityEvent(!event.isVisible))
                }
                is ClipfinityViewDelegate.Event.ContainerClicked ->
                    stateUpdater.pushStateUpdate(ClipfinityUpdateEvent.OverlayVisibilityEvent(!event.isMetadataVisible))
                is ClipfinityViewDelegate.Event.ShareClicked,
                is ClipfinityViewDelegate.Event.ChannelAvatarClicked,
                is ClipfinityViewDelegate.Event.KeepWatchingClicked -> pageEventDispatcher.pushEvent(event)
                is ClipfinityViewDelegate.Event.FollowClicked -> channelFollowButtonPresenter.followButtonClicked()
                is ClipfinityViewDelegate.Event.NotificationClicked -> channelFollowButtonPresenter.notificationButtonClicked()
                is ClipfinityViewDelegate.Event.SubscribeClicked -> subscriptionRouter.showSubscriptionDialog(
                    activity,
                    channel.toSubscriptionChannelModel(),
                    SubscriptionScreen.CLIPFINITY,
                    event.isSubscribed,
                    event.subscribeButtonTrackingMetadata
                )
            }
        }
    }

    /**
     * The page on screen is the active one: it plays, and the others stay paused.
     */
    override fun onActive() {
        super.onActive()
        // The saved clip quality is matched to the closest one the clip offers; if none is found,
        // 480p is used.
        val quality = model.getClosestSupportedQuality(appSettingsManager.clipQuality) ?: ClipQuality.Quality480p
        // The player is set up again on each activation, before playback starts.
        clipPlayerPresenter.init(model, 0, quality.toString())
        setPlaying(true)
        // Ticks at once and then every second. combineLatest re-emits the latest player state on
        // each tick once that flowable has emitted, so progress updates at least once a second.
        val progress = Flowable.interval(0, 1, TimeUnit.SECONDS)
        // The position is given in whole seconds by integer division, so 2999 ms reports 2. The
        // subscription is disposed when the page goes inactive.
        asyncSubscribe(
            Flowable.combineLatest(clipPlayerPresenter.playerPresenterStateFlowable, progress, BiFunction { state: PlayerPresenterState, _: Long -> state }),
            DisposeOn.INACTIVE
        ) { state ->
            progressBarUpdater.updateClipProgress(
                ClipfinityProgressBarState(
                    model.duration.toInt(),
                    clipPlayerPresenter.currentPositionInMs / 1000,
                    state
                )
            )
        }
    }

    /**
     * Only pauses the player; onActive sets it up again the next time.
     */
    override fun onInactive() {
        super.onInactive()
        setPlaying(false)
    }

    /**
     * The flag, the player call and the PlaybackEvent change together, so the view's play state
     * matches the player's.
     */
    private fun setPlaying(playing: Boolean) {
        isPlaying = playing
        if (playing) clipPlayerPresenter.play() else clipPlayerPresenter.pause()
        stateUpdater.pushStateUpdate(ClipfinityUpdateEvent.PlaybackEvent(playing))
    }
}
